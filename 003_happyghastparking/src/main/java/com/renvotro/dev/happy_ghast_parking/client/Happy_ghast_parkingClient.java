/*
 * Client-only entrypoint whose onInitializeClient body is empty, so it performs no client setup of
 * its own.
 */
package com.renvotro.dev.happy_ghast_parking.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class Happy_ghast_parkingClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
    }
}
