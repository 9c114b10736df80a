/*
 * Client entry point that only logs a line when the client side starts; the death check runs
 * later, on demand, from LevelSummaryMixin.
 */
package com.garvivio.hcdeath;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HardcoreDeathIndicatorClient implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("hardcore-death-indicator");

    @Override
    public void onInitializeClient() {
        LOGGER.info("[hardcore-death-indicator] 読み込み完了");
    }
}
