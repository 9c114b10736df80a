// Stand-in for Minecraft's world list entry; main prints the world list, each world hardcore.
package net.minecraft.world.level.storage;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;

public class LevelSummary {
	private final String levelId;
	private final boolean hardcore;

	public LevelSummary(String levelId, boolean hardcore) { this.levelId = levelId; this.hardcore = hardcore; }

	public String getLevelId() { return levelId; }
	public boolean isHardcore() { return hardcore; }

	/**
	 * The hardcore field is ignored and a " Hardcore" part coloured 0xAA0000 is always appended,
	 * unlike Minecraft, whose info line depends on the world's settings.
	 */
	public Component getInfo() {
		return MutableComponent.create(levelId).append(MutableComponent.create(" Hardcore").setStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xAA0000))));
	}

	public static void main(String[] worlds) {
		for (String world : worlds) System.out.println(new LevelSummary(world, true).getInfo());
	}
}
