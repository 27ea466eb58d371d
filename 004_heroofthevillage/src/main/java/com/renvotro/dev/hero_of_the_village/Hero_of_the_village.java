/*
 * Mod entry point: it registers the config class with AutoConfig using a Jankson serializer, then
 * logs a startup message. HeroOfTheVillagePlusConfig.get() reads the holder created by this
 * registration, so registration has to happen first.
 */
package com.renvotro.dev.hero_of_the_village;

import com.renvotro.dev.hero_of_the_village.config.HeroOfTheVillagePlusConfig;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Hero_of_the_village implements ModInitializer {
    public static final String MOD_ID = "hero_of_the_village";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		AutoConfig.register(HeroOfTheVillagePlusConfig.class, JanksonConfigSerializer::new);

		LOGGER.info("Initializing Hero of the Village Plus...");
	}
}
