// Stand-in for Minecraft's mutable text; toString gives each part's text and color.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
	private final String contents;
	private final List<class_2561> siblings = new ArrayList<>();
	private class_2583 style = class_2583.EMPTY;

	private class_5250(String contents) { this.contents = contents; }

	public static class_5250 method_43477(String contents) { return new class_5250(contents); }
	@Override public String method_10851() { return contents; }
	@Override public class_2583 method_10866() { return style; }
	@Override public List<class_2561> method_10855() { return siblings; }
	public class_5250 method_10862(class_2583 style) { this.style = style; return this; }
	public class_5250 method_10852(class_2561 sibling) { siblings.add(sibling); return this; }

	/**
	 * Minecraft prints components in a different, nested form. This stub gives the contents, the
	 * style's color in brackets, then each sibling the same way.
	 */
	@Override
	public String toString() { return contents + "[" + style.method_10973() + "]" + String.join("", siblings.stream().map(Object::toString).toList()); }
}
