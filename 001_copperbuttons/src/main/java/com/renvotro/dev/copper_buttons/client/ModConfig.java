/*
 * Builds the Cloth Config screen that sets how long each copper button stage stays pressed. Each
 * of the four integer fields, one per stage, starts from the current value in
 * CopperButtonsConfig.INSTANCE and writes back to it on save. The saving runnable then writes the
 * whole config out. Every field is marked as needing a restart.
 */
package com.renvotro.dev.copper_buttons.client;

import com.renvotro.dev.copper_buttons.config.CopperButtonsConfig;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ModConfig {

    public static class_437 createConfigScreen(class_437 parent) {
        // A new builder is made on each call, so the fields show the values held in INSTANCE at
        // the moment the screen opens, and closing the screen returns to parent.
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43471("text.config.copper_buttons.title"));

        // All four entries go into this one category, whose title key names ticks as the unit.
        ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43471("text.config.copper_buttons.category.ticks"));

        // Opción para Copper Button (por defecto 2 ticks)
        general.addEntry(builder.entryBuilder()
                .startIntField(class_2561.method_43471("text.config.copper_buttons.option.copper"), CopperButtonsConfig.INSTANCE.copperButtonTicks)
                .setDefaultValue(2)
                .setSaveConsumer(val -> CopperButtonsConfig.INSTANCE.copperButtonTicks = val)
                .requireRestart() // Requiere reinicio
                .build());

        // Opción para Exposed Button (por defecto 20 ticks/1 segundo)
        general.addEntry(builder.entryBuilder()
                .startIntField(class_2561.method_43471("text.config.copper_buttons.option.exposed"), CopperButtonsConfig.INSTANCE.exposedButtonTicks)
                .setDefaultValue(20)
                .setSaveConsumer(val -> CopperButtonsConfig.INSTANCE.exposedButtonTicks = val)
                .requireRestart()
                .build());

        // Opción para Weathered Button (por defecto 200 ticks/10 segundos)
        general.addEntry(builder.entryBuilder()
                .startIntField(class_2561.method_43471("text.config.copper_buttons.option.weathered"), CopperButtonsConfig.INSTANCE.weatheredButtonTicks)
                .setDefaultValue(200)
                .setSaveConsumer(val -> CopperButtonsConfig.INSTANCE.weatheredButtonTicks = val)
                .requireRestart()
                .build());

        // Opción para Oxidized Button (por defecto 2000 ticks/100 segundos)
        general.addEntry(builder.entryBuilder()
                .startIntField(class_2561.method_43471("text.config.copper_buttons.option.oxidized"), CopperButtonsConfig.INSTANCE.oxidizedButtonTicks)
                .setDefaultValue(2000)
                .setSaveConsumer(val -> CopperButtonsConfig.INSTANCE.oxidizedButtonTicks = val)
                .requireRestart()
                .build());

        // Cloth Config runs this after the entries' save consumers, so save sees the updated
        // INSTANCE fields rather than the old ones.
        builder.setSavingRunnable(CopperButtonsConfig::save);

        // Returns the finished screen; nothing is saved until the player confirms.
        return builder.build();
    }
}
