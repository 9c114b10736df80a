/*
 * Decides, per save folder name, whether that world's level.dat has Data.hardcore set and
 * Data.Player.playerGameType equal to 3, and keeps each answer in memory. isDeadInHardcore reads
 * the file only the first time a name is asked for, and later calls reuse the stored value.
 * invalidate drops one entry so the next call reads the disk again.
 */
package com.garvivio.hcdeath;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2487;
import net.minecraft.class_2505;
import net.minecraft.class_2507;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HardcoreDeathChecker {
    private static final Logger LOGGER = LoggerFactory.getLogger("hardcore-death-indicator");

    /**
     * Keyed by folder name. A false that came from a missing file or a failed read is stored like
     * any real result, so it is not retried until invalidate is called.
     */
    private static final Map<String, Boolean> CACHE = new HashMap<>();

    public static boolean isDeadInHardcore(String folderName) {
        return CACHE.computeIfAbsent(folderName, HardcoreDeathChecker::readFromDisk);
    }

    public static void invalidate(String folderName) {
        CACHE.remove(folderName);
    }

    private static boolean readFromDisk(String folderName) {
        try {
            File runDir = FabricLoader.getInstance().getGameDir().toFile();
            File levelDat = new File(runDir, "saves/" + folderName + "/level.dat");
            // A name with no saves/<name>/level.dat under the game directory counts as not dead.
            if (!levelDat.exists()) {
                return false;
            }

            class_2487 root = class_2507.method_30613(levelDat.toPath(), class_2505.method_53898());
            class_2487 data = root.method_10562("Data");

            // Data.hardcore = 1 (byte) を確認
            boolean hardcore = data.method_10577("hardcore");
            if (!hardcore) return false;

            // Data.Player.playerGameType = 3 (spectator) を確認
            if (!data.method_10545("Player")) return false;
            class_2487 player = data.method_10562("Player");
            int gameType = player.method_10550("playerGameType");
            return gameType == 3;
        } catch (Exception e) {
            LOGGER.warn("[hardcore-death-indicator] level.dat の読み込みに失敗しました: {} ({})",
                    folderName, e.toString());
            return false;
        }
    }
}
