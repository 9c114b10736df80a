// Stand-in for Minecraft's mutable text; toString gives each part's text and color.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public class MutableComponent implements Component {
	private final String contents;
	private final List<Component> siblings = new ArrayList<>();
	private Style style = Style.EMPTY;

	private MutableComponent(String contents) { this.contents = contents; }

	public static MutableComponent create(String contents) { return new MutableComponent(contents); }
	@Override public String getContents() { return contents; }
	@Override public Style getStyle() { return style; }
	@Override public List<Component> getSiblings() { return siblings; }
	public MutableComponent setStyle(Style style) { this.style = style; return this; }
	public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }

	/**
	 * Minecraft prints components in a different, nested form. This stub gives the contents, the
	 * color in brackets, then each sibling the same way.
	 */
	@Override
	public String toString() { return contents + "[" + style.getColor() + "]" + String.join("", siblings.stream().map(Object::toString).toList()); }
}
