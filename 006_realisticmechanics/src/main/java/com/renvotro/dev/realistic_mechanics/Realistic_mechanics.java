/*
 * Mod startup entry point: it loads the saved feature toggles into RMConfig. It also exposes the
 * mod id, a logger named after that id, and an item tag keyed by the mod id with the path
 * heavy_items.
 */
package com.renvotro.dev.realistic_mechanics;

import com.renvotro.dev.realistic_mechanics.config.RMConfig;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Realistic_mechanics implements ModInitializer {

    public static final String MOD_ID = "realistic_mechanics";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Item tag for heavy items
    public static final class_6862<class_1792> HEAVY_ITEMS = class_6862.method_40092(
            class_7924.field_41197,
            class_2960.method_60655(MOD_ID, "heavy_items")
    );

    /**
     * Runs once when the mod initializes. RMConfig.load() fills the static toggles the mixins
     * read, or writes a default file if none exists yet.
     */
    @Override
    public void onInitialize() {
        // Load configuration file
        RMConfig.load();

        LOGGER.info("Realistic Mechanics initialized. Heavy objects will now sink!");
    }
}
