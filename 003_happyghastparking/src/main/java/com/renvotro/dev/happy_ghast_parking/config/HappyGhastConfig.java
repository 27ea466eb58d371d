package com.renvotro.dev.happy_ghast_parking.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Static settings read directly by the mixins and written by the config screen.
 */
public class HappyGhastConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once when the class is initialised, so changing the config directory afterwards
     * does not move this file.
     */
    private static final File FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), "happy_ghast_parking.json");

    /**
     * The config screen shows this as a percent slider from 100 to 1000; 250 is stored as 2.5.
     */
    public static float rideSpeedMultiplier = 1.0f;
    public static boolean playSound = true;
    public static boolean showParticles = true;
    public static boolean showMessage = false;
    public static boolean invulnerableWhenParked = false;
    public static boolean glowingWhenParked = false;

    /**
     * Reads the file if present; otherwise writes one holding the defaults. A key absent from the
     * file keeps the current value.
     */
    public static void load() {
        if (FILE.exists()) {
            try (FileReader reader = new FileReader(FILE)) {
                // The helper's fields start at the current static values, which is why a key
                // missing from the file leaves that setting as it was.
                HappyGhastConfigData data = GSON.fromJson(reader, HappyGhastConfigData.class);
                // An empty file parses to null, in which case the current values are kept.
                if (data != null) {
                    // Fields are copied only after a full parse, so a parse error changes none of
                    // them.
                    rideSpeedMultiplier = data.rideSpeedMultiplier;
                    playSound = data.playSound;
                    showParticles = data.showParticles;
                    showMessage = data.showMessage;
                    invulnerableWhenParked = data.invulnerableWhenParked;
                    glowingWhenParked = data.glowingWhenParked;
                }
            } catch (IOException | JsonParseException e) {
                // Read and parse errors are only printed; the settings keep their previous values.
                e.printStackTrace();
            }
        } else {
            save(); // File does not exist, create it with defaults
        }
    }

    /**
     * Overwrites the whole file with a snapshot of the current static fields.
     */
    public static void save() {
        try (FileWriter writer = new FileWriter(FILE)) {
            // A new helper copies the static fields at this moment, and that copy is what gets
            // written.
            GSON.toJson(new HappyGhastConfigData(), writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Inner helper class for serialization
    private static class HappyGhastConfigData {
        /**
         * These initialisers read the statics at construction. That gives save its snapshot and
         * gives load its fallback for missing keys.
         */
        float rideSpeedMultiplier = HappyGhastConfig.rideSpeedMultiplier;
        boolean playSound = HappyGhastConfig.playSound;
        boolean showParticles = HappyGhastConfig.showParticles;
        boolean showMessage = HappyGhastConfig.showMessage;
        boolean invulnerableWhenParked = HappyGhastConfig.invulnerableWhenParked;
        boolean glowingWhenParked = HappyGhastConfig.glowingWhenParked;
    }
}
