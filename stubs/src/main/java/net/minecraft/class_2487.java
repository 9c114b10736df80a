// Stand-in for Minecraft's compound NBT tag, over adventure-nbt.
package net.minecraft;

import net.kyori.adventure.nbt.CompoundBinaryTag;

public class class_2487 {
	private final CompoundBinaryTag tag;

	class_2487(CompoundBinaryTag tag) { this.tag = tag; }

	public class_2487 method_10562(String key) { return new class_2487(tag.getCompound(key)); }
	public boolean method_10577(String key) { return tag.getBoolean(key); }
	public boolean method_10545(String key) { return tag.get(key) != null; }
	public int method_10550(String key) { return tag.getInt(key); }
}
