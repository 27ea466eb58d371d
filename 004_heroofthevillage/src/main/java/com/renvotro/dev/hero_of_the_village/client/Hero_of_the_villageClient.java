package com.renvotro.dev.hero_of_the_village.client;

import net.fabricmc.api.ClientModInitializer;

/**
 * Client entry point, kept so the client side has its own initializer.
 */
public class Hero_of_the_villageClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// No client-side initialization needed yet
	}
}
