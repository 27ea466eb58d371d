/*
 * Client entrypoint whose initializer is empty, so it sets up nothing client-only.
 */
package com.renvotro.dev.copper_buttons.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class Copper_buttonsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
