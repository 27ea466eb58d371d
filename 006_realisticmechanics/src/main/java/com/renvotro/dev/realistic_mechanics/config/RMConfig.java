/*
 * Holds the mod's feature switches as public static booleans that the mixins and the settings
 * screen read and write directly. It persists them as pretty-printed JSON in
 * realistic_mechanics.json inside the Fabric config directory. load() copies values from the file
 * into the statics, or writes a default file when none exists. save() snapshots the current
 * statics through RMConfigData, whose field initializers read them when an instance is created.
 */
package com.renvotro.dev.realistic_mechanics.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.loader.api.FabricLoader;

public class RMConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), "realistic_mechanics.json");

    // Configuration fields (Enabled by default)
    public static boolean enableRainExtinguishesFires = true;
    public static boolean enableHeavyItemsSink = true;
    public static boolean enableFertileRain = true;
    public static boolean enableExtinguishingSnowballs = true;
    public static boolean enableCushioningBlocks = true;
    public static boolean enableCauldronWashing = true;
    public static boolean enableSplashWaterIrrigation = true;
    public static boolean enableSpongeDrying = true;

    /**
     * Gson builds RMConfigData through its no-argument constructor, so a key missing from the file
     * keeps the initializer value, which is the current static. A missing key therefore leaves
     * that setting unchanged rather than turning it false.
     */
    public static void load() {
        if (FILE.exists()) {
            try (FileReader reader = new FileReader(FILE)) {
                RMConfigData data = GSON.fromJson(reader, RMConfigData.class);
                // Gson returns null for an empty file, and this guard then leaves every static as
                // it was.
                if (data != null) {
                    enableRainExtinguishesFires = data.enableRainExtinguishesFires;
                    enableHeavyItemsSink = data.enableHeavyItemsSink;
                    enableFertileRain = data.enableFertileRain;
                    enableExtinguishingSnowballs = data.enableExtinguishingSnowballs;
                    enableCushioningBlocks = data.enableCushioningBlocks;
                    enableCauldronWashing = data.enableCauldronWashing;
                    enableSplashWaterIrrigation = data.enableSplashWaterIrrigation;
                    enableSpongeDrying = data.enableSpongeDrying;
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
     * Serializes all eight toggles at once and overwrites the whole file. A failed write is only
     * printed, and the in-memory values stay in effect for the running game.
     */
    public static void save() {
        try (FileWriter writer = new FileWriter(FILE)) {
            GSON.toJson(new RMConfigData(), writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Inner helper class for serialization
    private static class RMConfigData {
        /**
         * Each field copies its static at construction time, so new RMConfigData() in save()
         * captures the live values, and a parsed instance starts from them before Gson overwrites
         * the keys present in the file.
         */
        boolean enableRainExtinguishesFires = RMConfig.enableRainExtinguishesFires;
        boolean enableHeavyItemsSink = RMConfig.enableHeavyItemsSink;
        boolean enableFertileRain = RMConfig.enableFertileRain;
        boolean enableExtinguishingSnowballs = RMConfig.enableExtinguishingSnowballs;
        boolean enableCushioningBlocks = RMConfig.enableCushioningBlocks;
        boolean enableCauldronWashing = RMConfig.enableCauldronWashing;
        boolean enableSplashWaterIrrigation = RMConfig.enableSplashWaterIrrigation;
        boolean enableSpongeDrying = RMConfig.enableSpongeDrying;
    }
}
