/*
 * Repeats the world-list color check with the class_ types, but here both the hardcore flag and
 * the player sit in level.dat under Data. The dead player has playerGameType 3 and the alive
 * player has 0. The second test shows that isDeadInHardcore keeps its first answer for a world
 * name even after level.dat is rewritten. It reads the file again only after invalidate is called
 * for that name.
 */
package com.garvivio.hcdeath;

import static org.junit.Assert.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.TagStringIO;
import net.minecraft.class_124;
import net.minecraft.class_34;

import org.junit.Test;

public class HardcoreDeathCheckerTest {
	private static final String DEAD = "{Data:{hardcore:1b,Player:{playerGameType:3}}}";
	private static final String ALIVE = "{Data:{hardcore:1b,Player:{playerGameType:0}}}";

	private static void levelDat(String name, String snbt) throws IOException {
		Path file = FabricLoader.getInstance().getGameDir().resolve("saves/" + name + "/level.dat");
		Files.createDirectories(file.getParent());
		BinaryTagIO.writer().write(TagStringIO.get().asCompound(snbt), file, BinaryTagIO.Compression.GZIP);
	}

	/**
	 * Returns the color of the first sibling of class_34.getDetails, the " Hardcore" part, which
	 * getDetails itself sets to field_1079.
	 */
	private static class_124 hardcoreColor(String name) {
		return new class_34(name, true).getDetails().method_10855().get(0).method_10866().method_10973();
	}

	@Test
	public void deadHardcoreWorldIsGrayedInTheWorldList() throws IOException {
		levelDat("dead", DEAD);
		levelDat("alive", ALIVE);
		assertEquals(class_124.field_1080, hardcoreColor("dead"));
		assertEquals(class_124.field_1079, hardcoreColor("alive"));
	}

	@Test
	public void answerIsCachedUntilInvalidated() throws IOException {
		levelDat("cached", DEAD);
		assertTrue(HardcoreDeathChecker.isDeadInHardcore("cached"));
		// Rewriting the world to alive must leave the cached true in place until invalidate runs.
		levelDat("cached", ALIVE);
		assertTrue(HardcoreDeathChecker.isDeadInHardcore("cached"));
		HardcoreDeathChecker.invalidate("cached");
		assertFalse(HardcoreDeathChecker.isDeadInHardcore("cached"));
	}
}
