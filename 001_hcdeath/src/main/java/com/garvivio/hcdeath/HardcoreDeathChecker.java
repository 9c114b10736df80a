/*
 * Decides whether a world save is a hardcore world in which a player has died, by reading files
 * under the game directory's saves folder. It first reads the hardcore flag from level.dat, then
 * checks each player data file for game type 3 or zero health, and then that player's stats JSON
 * for a death count. Any read or parse failure is logged and treated as not dead.
 */
package com.garvivio.hcdeath;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HardcoreDeathChecker {
	private static final Logger LOGGER = LoggerFactory.getLogger("hardcore-death-indicator");

	/**
	 * Returns true as soon as any one player qualifies, so a single dead player marks the whole
	 * world; a missing level.dat, a non-hardcore world or an unreadable players/data directory all
	 * give false.
	 */
	public static boolean isDeadInHardcore(String folderName) {
		try {
			File runDir = FabricLoader.getInstance().getGameDir().toFile();
			File saveDir = new File(runDir, "saves/" + folderName);
			File levelDat = new File(saveDir, "level.dat");
			if (!levelDat.exists()) {
				return false;
			}

			CompoundTag root = NbtIo.readCompressed(levelDat.toPath(), NbtAccounter.unlimitedHeap());
			CompoundTag data = root.getCompoundOrEmpty("Data");
			CompoundTag difficultySettings = data.getCompoundOrEmpty("difficulty_settings");
			// Missing Data or difficulty_settings tags fall back to empty compounds, so the flag
			// reads false and the world counts as not hardcore.
			boolean hardcore = difficultySettings.getBooleanOr("hardcore", false);
			if (!hardcore) {
				return false;
			}

			File playersDataDir = new File(saveDir, "players/data");
			// Skip backup files such as "<uuid>.dat_old"
			File[] playerFiles = playersDataDir.listFiles(
					(dir, name) -> name.toLowerCase().endsWith(".dat") && !name.contains("_old"));
			// listFiles returns null when the directory is absent or cannot be listed.
			if (playerFiles == null) {
				return false;
			}

			for (File playerFile : playerFiles) {
				// The file name without ".dat" names the matching stats file; for example
				// "abc.dat" leads to stats/abc.json.
				String uuid = playerFile.getName().replace(".dat", "");
				CompoundTag playerRoot = NbtIo.readCompressed(playerFile.toPath(), NbtAccounter.unlimitedHeap());

				// Game type 3 is spectator, which a hardcore player is switched to on death
				int gameType = playerRoot.getIntOr("playerGameType", -1);
				// The defaults of -1 and 20.0 keep a player with missing tags from matching the
				// check below.
				float health = playerRoot.getFloatOr("Health", 20.0F);
				if (gameType == 3 || health <= 0.0F) {
					return true;
				}

				// Fall back to the recorded death count in the player's statistics
				File statsFile = new File(saveDir, "stats/" + uuid + ".json");
				if (statsFile.exists()) {
					try (FileReader reader = new FileReader(statsFile)) {
						JsonObject statsRoot = JsonParser.parseReader(reader).getAsJsonObject();
						JsonObject stats = statsRoot.getAsJsonObject("stats");
						if (stats != null) {
							JsonObject custom = stats.getAsJsonObject("minecraft:custom");
							if (custom != null && custom.has("minecraft:deaths")) {
								int deaths = custom.get("minecraft:deaths").getAsInt();
								if (deaths >= 1) {
									return true;
								}
							}
						}
					}
				}
			}
			return false;
		} catch (Exception e) {
			LOGGER.warn("[hardcore-death-indicator] level.dat/playerdata の読み込みに失敗しました: {} ({})", folderName,
					e.toString());
			return false;
		}
	}
}
