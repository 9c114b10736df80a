// Stand-in for Minecraft's text style: only the color is kept.
package net.minecraft;

public class class_2583 {
	public static final class_2583 EMPTY = new class_2583(null);
	private final class_124 color;

	private class_2583(class_124 color) { this.color = color; }

	public class_124 method_10973() { return color; }
	public class_2583 method_10977(class_124 color) { return new class_2583(color); }
}
