// Stand-in for Minecraft's NBT file reader: a gzipped compound, read by adventure-nbt.
package net.minecraft.nbt;

import java.io.IOException;
import java.nio.file.Path;

import net.kyori.adventure.nbt.BinaryTagIO;

public class NbtIo {
	public static CompoundTag readCompressed(Path path, NbtAccounter accounter) throws IOException {
		return new CompoundTag(BinaryTagIO.unlimitedReader().read(path, BinaryTagIO.Compression.GZIP));
	}
}
