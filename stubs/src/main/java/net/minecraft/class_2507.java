// Stand-in for Minecraft's NBT file reader: a gzipped compound, read by adventure-nbt.
package net.minecraft;

import java.io.IOException;
import java.nio.file.Path;

import net.kyori.adventure.nbt.BinaryTagIO;

public class class_2507 {
	public static class_2487 method_30613(Path path, class_2505 accounter) throws IOException {
		return new class_2487(BinaryTagIO.unlimitedReader().read(path, BinaryTagIO.Compression.GZIP));
	}
}
