// Stand-in for Minecraft's text color: an RGB value.
package net.minecraft.network.chat;

public record TextColor(int rgb) {
	public static TextColor fromRgb(int rgb) { return new TextColor(rgb); }
}
