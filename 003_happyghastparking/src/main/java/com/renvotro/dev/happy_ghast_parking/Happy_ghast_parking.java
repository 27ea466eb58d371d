/*
 * Loads HappyGhastConfig once, when the common entrypoint runs, so its static settings hold saved
 * values before gameplay reads them.
 */
package com.renvotro.dev.happy_ghast_parking;

import com.renvotro.dev.happy_ghast_parking.config.HappyGhastConfig;

import net.fabricmc.api.ModInitializer;

public class Happy_ghast_parking implements ModInitializer {
    public static final String MOD_ID = "happy_ghast_parking";

    @Override
    public void onInitialize() {
        // Load configuration when the mod initializes
        HappyGhastConfig.load();
    }
}
