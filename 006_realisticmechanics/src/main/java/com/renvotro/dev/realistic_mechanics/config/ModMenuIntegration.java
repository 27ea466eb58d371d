/*
 * Builds the Cloth Config settings screen that Mod Menu opens for this mod. Each request makes a
 * fresh builder, and its eight boolean toggles start from the current static values in RMConfig.
 * When the user saves, each toggle's save consumer writes its value back into the matching
 * RMConfig field, and the saving runnable then writes all fields to the JSON file. Every toggle
 * defaults to true, matching the field initializers in RMConfig, and all labels and tooltips are
 * translation keys under config.realistic_mechanics.
 */
package com.renvotro.dev.realistic_mechanics.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
@SuppressWarnings({"UnstableApiUsage"})
public class ModMenuIntegration implements ModMenuApi {

    // Returns a factory rather than a screen. Mod Menu calls it with the screen to return to, so
    // each opening reads the RMConfig values current at that moment instead of values captured
    // once.
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> {
            // The parent is the screen Cloth Config goes back to when this one is closed or saved.
            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(class_2561.method_43471("config.realistic_mechanics.title"));

            // Save consumers only change the in-memory static fields. Without this runnable the
            // edits would not reach the JSON file, and RMConfig.load() would bring back the old
            // values on the next start.
            builder.setSavingRunnable(RMConfig::save);

            // All options share one category. Adding a toggle needs a static field in RMConfig, a
            // matching field in RMConfigData, a copy line in RMConfig.load() and an entry here, or
            // the value is either not shown or not persisted.
            ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43471("config.realistic_mechanics.category.general"));
            ConfigEntryBuilder entryBuilder = builder.entryBuilder();

            // Sinking items option
            general.addEntry(entryBuilder.startBooleanToggle(
                    class_2561.method_43471("config.realistic_mechanics.option.heavy_items_sink"),
                    RMConfig.enableHeavyItemsSink)
                    .setDefaultValue(true)
                    .setTooltip(class_2561.method_43471("config.realistic_mechanics.option.heavy_items_sink.tooltip"))
                    .setSaveConsumer(newValue -> RMConfig.enableHeavyItemsSink = newValue)
                    .build());

            // Rain extinguishes fires option
            general.addEntry(entryBuilder.startBooleanToggle(
                            class_2561.method_43471("config.realistic_mechanics.option.rain_extinguishes_fires"),
                            RMConfig.enableRainExtinguishesFires)
                    .setDefaultValue(true)
                    .setTooltip(class_2561.method_43471("config.realistic_mechanics.option.rain_extinguishes_fires.tooltip"))
                    .setSaveConsumer(newValue -> RMConfig.enableRainExtinguishesFires = newValue)
                    .build());

            // Fertile rain option
            general.addEntry(entryBuilder.startBooleanToggle(
                            class_2561.method_43471("config.realistic_mechanics.option.fertile_rain"),
                            RMConfig.enableFertileRain)
                    .setDefaultValue(true)
                    .setTooltip(class_2561.method_43471("config.realistic_mechanics.option.fertile_rain.tooltip"))
                    .setSaveConsumer(newValue -> RMConfig.enableFertileRain = newValue)
                    .build());

            // Extinguishing snowballs option
            general.addEntry(entryBuilder.startBooleanToggle(
                            class_2561.method_43471("config.realistic_mechanics.option.extinguishing_snowballs"),
                            RMConfig.enableExtinguishingSnowballs)
                    .setDefaultValue(true)
                    .setTooltip(class_2561.method_43471("config.realistic_mechanics.option.extinguishing_snowballs.tooltip"))
                    .setSaveConsumer(newValue -> RMConfig.enableExtinguishingSnowballs = newValue)
                    .build());

            // Cushioning blocks option
            general.addEntry(entryBuilder.startBooleanToggle(
                            class_2561.method_43471("config.realistic_mechanics.option.cushioning_blocks"),
                            RMConfig.enableCushioningBlocks)
                    .setDefaultValue(true)
                    .setTooltip(class_2561.method_43471("config.realistic_mechanics.option.cushioning_blocks.tooltip"))
                    .setSaveConsumer(newValue -> RMConfig.enableCushioningBlocks = newValue)
                    .build());

            // Cauldron washing option
            general.addEntry(entryBuilder.startBooleanToggle(
                            class_2561.method_43471("config.realistic_mechanics.option.cauldron_washing"),
                            RMConfig.enableCauldronWashing)
                    .setDefaultValue(true)
                    .setTooltip(class_2561.method_43471("config.realistic_mechanics.option.cauldron_washing.tooltip"))
                    .setSaveConsumer(newValue -> RMConfig.enableCauldronWashing = newValue)
                    .build());

            // Splash water irrigation option
            general.addEntry(entryBuilder.startBooleanToggle(
                            class_2561.method_43471("config.realistic_mechanics.option.splash_water_irrigation"),
                            RMConfig.enableSplashWaterIrrigation)
                    .setDefaultValue(true)
                    .setTooltip(class_2561.method_43471("config.realistic_mechanics.option.splash_water_irrigation.tooltip"))
                    .setSaveConsumer(newValue -> RMConfig.enableSplashWaterIrrigation = newValue)
                    .build());

            // Sponge drying option
            general.addEntry(entryBuilder.startBooleanToggle(
                            class_2561.method_43471("config.realistic_mechanics.option.sponge_drying"),
                            RMConfig.enableSpongeDrying)
                    .setDefaultValue(true)
                    .setTooltip(class_2561.method_43471("config.realistic_mechanics.option.sponge_drying.tooltip"))
                    .setSaveConsumer(newValue -> RMConfig.enableSpongeDrying = newValue)
                    .build());

            // The finished screen goes back to Mod Menu; the save consumers and saving runnable
            // only run when the user saves from it.
            return builder.build();
        };
    }
}
