/*
 * Gives Mod Menu a factory that builds the AutoConfig settings screen for the config class, opened
 * on top of the given parent screen.
 */
package com.renvotro.dev.hero_of_the_village.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfigClient;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> AutoConfigClient.getConfigScreen(HeroOfTheVillagePlusConfig.class, parent).get();
    }
}
