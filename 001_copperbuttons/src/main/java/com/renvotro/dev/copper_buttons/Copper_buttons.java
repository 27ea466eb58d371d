/*
 * Common entrypoint that Fabric runs at startup: it logs a message, loads the saved configuration,
 * then registers blocks and then items, in that order.
 */
package com.renvotro.dev.copper_buttons;

import com.renvotro.dev.copper_buttons.config.CopperButtonsConfig;
import com.renvotro.dev.copper_buttons.registry.ModBlocks;
import com.renvotro.dev.copper_buttons.registry.ModItems;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Copper_buttons implements ModInitializer {
    public static final String MOD_ID = "copper_buttons";
    /**
     * Logger named by the mod id, separate from the one in Constants, which uses the display name.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Cargando Copper Buttons en Fabric...");

        // Carga la configuración
        CopperButtonsConfig.load();

        ModBlocks.init();
        ModItems.init();
    }
}
