// Stand-in for Minecraft's compound NBT tag, over adventure-nbt.
package net.minecraft.nbt;

import net.kyori.adventure.nbt.CompoundBinaryTag;

public class CompoundTag {
	private final CompoundBinaryTag tag;

	CompoundTag(CompoundBinaryTag tag) { this.tag = tag; }

	public CompoundTag getCompoundOrEmpty(String key) { return new CompoundTag(tag.getCompound(key)); }
	public boolean getBooleanOr(String key, boolean fallback) { return tag.getBoolean(key, fallback); }
	public int getIntOr(String key, int fallback) { return tag.getInt(key, fallback); }
	public float getFloatOr(String key, float fallback) { return tag.getFloat(key, fallback); }
}
