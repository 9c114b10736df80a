/*
 * Writes small worlds into the saves folder of the game directory as gzipped NBT built from SNBT
 * text, then checks how each world is judged. One test reads the color of the hardcore part of a
 * LevelSummary's info line. The other calls HardcoreDeathChecker.isDeadInHardcore directly. Every
 * world uses its own folder name, so files left behind by one test cannot change another test's
 * answer.
 */
package com.garvivio.hcdeath;

import static org.junit.Assert.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.TagStringIO;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.level.storage.LevelSummary;

import org.junit.Test;

public class HardcoreDeathCheckerTest {
	/**
	 * Creates the parent folders first, so callers can write nested paths such as
	 * players/data/p.dat without preparing them.
	 */
	private static Path file(String name) throws IOException {
		Path path = FabricLoader.getInstance().getGameDir().resolve("saves/" + name);
		Files.createDirectories(path.getParent());
		return path;
	}

	private static void nbt(String name, String snbt) throws IOException {
		BinaryTagIO.writer().write(TagStringIO.get().asCompound(snbt), file(name), BinaryTagIO.Compression.GZIP);
	}

	/**
	 * Sets Data.difficulty_settings.hardcore and writes a single player file. The casual world
	 * below skips this helper, so it has no hardcore flag.
	 */
	private static void hardcore(String world, String playerFile, String player) throws IOException {
		nbt(world + "/level.dat", "{Data:{difficulty_settings:{hardcore:1b}}}");
		nbt(world + "/players/data/" + playerFile, player);
	}

	private static TextColor hardcoreColor(String world) {
		return new LevelSummary(world, true).getInfo().getSiblings().get(0).getStyle().getColor();
	}

	@Test
	public void deadHardcoreWorldIsGrayedInTheWorldList() throws IOException {
		hardcore("spectator", "p.dat", "{playerGameType:3}");
		hardcore("alive", "p.dat", "{}");
		// LevelSummary.getInfo as written colours the part 0xAA0000, so only the spectator world
		// (playerGameType 3) is expected to come back with a different color.
		assertEquals(TextColor.fromRgb(8421504), hardcoreColor("spectator"));
		assertEquals(TextColor.fromRgb(0xAA0000), hardcoreColor("alive"));
	}

	@Test
	public void deathIsReadFromHealthOrStatsInHardcoreOnlyAndNotFromBackups() throws IOException {
		hardcore("health", "p.dat", "{Health:0f}");
		hardcore("deaths", "p.dat", "{}");
		Files.writeString(file("deaths/stats/p.json"), "{\"stats\":{\"minecraft:custom\":{\"minecraft:deaths\":1}}}");
		// The casual world has a spectator player but no hardcore flag, so it must not count as
		// dead.
		nbt("casual/level.dat", "{Data:{}}");
		nbt("casual/players/data/p.dat", "{playerGameType:3}");
		// Only p.dat_old exists here, so a spectator found in a backup file alone must not count
		// as a death.
		hardcore("backup", "p.dat_old", "{playerGameType:3}");
		assertTrue(HardcoreDeathChecker.isDeadInHardcore("health"));
		assertTrue(HardcoreDeathChecker.isDeadInHardcore("deaths"));
		assertFalse(HardcoreDeathChecker.isDeadInHardcore("casual"));
		assertFalse(HardcoreDeathChecker.isDeadInHardcore("backup"));
	}
}
