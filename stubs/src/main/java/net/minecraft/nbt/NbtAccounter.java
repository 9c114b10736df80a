// Stand-in for Minecraft's NBT size accounter: reads here are never limited.
package net.minecraft.nbt;

public class NbtAccounter {
	public static NbtAccounter unlimitedHeap() { return new NbtAccounter(); }
}
