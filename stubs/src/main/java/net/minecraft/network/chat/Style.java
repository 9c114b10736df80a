// Stand-in for Minecraft's text style: only the color is kept.
package net.minecraft.network.chat;

public class Style {
	public static final Style EMPTY = new Style(null);
	private final TextColor color;

	private Style(TextColor color) { this.color = color; }

	public TextColor getColor() { return color; }
	public Style withColor(TextColor color) { return new Style(color); }
}
