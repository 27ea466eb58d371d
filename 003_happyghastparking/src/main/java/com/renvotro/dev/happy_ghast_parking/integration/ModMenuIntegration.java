/*
 * Supplies Mod Menu with a factory that builds a Cloth Config screen over the static fields of
 * HappyGhastConfig. Each run reads the current field values as the starting values of one integer
 * slider and five toggles. Each entry's save consumer writes its edited value straight back into
 * the matching static field, and the saving runnable then calls HappyGhastConfig.save. The mixins
 * read these same static fields on every call, so saved changes reach game behaviour without
 * reloading anything.
 */
package com.renvotro.dev.happy_ghast_parking.integration;

import com.renvotro.dev.happy_ghast_parking.config.HappyGhastConfig;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The factory is a lambda over the parent screen, so every opening builds a fresh screen
        // from the values current at that moment rather than values captured once.
        return parent -> {
            // Create the base config screen builder
            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(class_2561.method_43471("title.happy_ghast_parking.config"));

            ConfigEntryBuilder entryBuilder = builder.entryBuilder();
            ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43471("category.happy_ghast_parking.general"));

            // --- Advanced Slider (100% to 1000%) ---
            int currentSliderValue = (int) (HappyGhastConfig.rideSpeedMultiplier * 100);
            // The multiplier is shown as a whole percentage: a stored 2.5 appears as 250 and saves
            // back as 250 / 100.0f = 2.5. The int cast truncates, so 1.234 appears as 123 and
            // saving writes 1.23. The range 100 to 1000 covers multipliers 1.0 to 10.0, and the
            // default of 100 means 1.0.
            general.addEntry(entryBuilder.startIntSlider(class_2561.method_43471("option.happy_ghast_parking.speed"), 
                            currentSliderValue, 100, 1000)
                    .setDefaultValue(100)
                    .setSaveConsumer(newValue -> HappyGhastConfig.rideSpeedMultiplier = newValue / 100.0f)
                    .setTextGetter(integer -> class_2561.method_43470(integer + "%"))
                    .build());

            // --- Boolean Toggle: Play Sound ---
            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("option.happy_ghast_parking.play_sound"), 
                            HappyGhastConfig.playSound)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> HappyGhastConfig.playSound = newValue)
                    .build());

            // --- Boolean Toggle: Show Particles ---
            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("option.happy_ghast_parking.show_particles"), 
                            HappyGhastConfig.showParticles)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> HappyGhastConfig.showParticles = newValue)
                    .build());

            // --- Boolean Toggle: Show Status Message ---
            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("option.happy_ghast_parking.show_message"), 
                            HappyGhastConfig.showMessage)
                    .setDefaultValue(false)
                    .setSaveConsumer(newValue -> HappyGhastConfig.showMessage = newValue)
                    .build());

            // --- Boolean Toggle: Invulnerable When Parked ---
            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("option.happy_ghast_parking.invulnerable"), 
                            HappyGhastConfig.invulnerableWhenParked)
                    .setDefaultValue(false)
                    .setSaveConsumer(newValue -> HappyGhastConfig.invulnerableWhenParked = newValue)
                    .build());

            // --- Boolean Toggle: Glowing When Parked ---
            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("option.happy_ghast_parking.glowing"), 
                            HappyGhastConfig.glowingWhenParked)
                    .setDefaultValue(false)
                    .setSaveConsumer(newValue -> HappyGhastConfig.glowingWhenParked = newValue)
                    .build());

            // Persist the config when the screen's changes are saved
            builder.setSavingRunnable(HappyGhastConfig::save);

            return builder.build();
        };
    }
}
