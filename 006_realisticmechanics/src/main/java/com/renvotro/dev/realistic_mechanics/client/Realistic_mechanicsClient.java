/*
 * Client-only entry point whose initialization hook does nothing; the @Environment annotation
 * marks the class for the client side only.
 */
package com.renvotro.dev.realistic_mechanics.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class Realistic_mechanicsClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Client-side initialization if needed
	}
}
