package com.renvotro.dev.copper_buttons.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Press durations in ticks, one per weathering stage; the waxed buttons use the value of their
 * stage. Read by ModBlocks at registration and written by the config screen.
 */
public class CopperButtonsConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once when the class is initialised, so changing the config directory afterwards
     * does not move this file.
     */
    private static final File FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), "copper_buttons.json");

    /**
     * load() replaces this object rather than updating it, so code that kept the old reference
     * keeps the old values; read the field each time.
     */
    public static CopperButtonsConfig INSTANCE = new CopperButtonsConfig();

    /**
     * Defaults grow tenfold per stage: 2, 20, 200, 2000 ticks. Gson builds the object through the
     * no-arg constructor, so a key missing from the file keeps its default.
     */
    public int copperButtonTicks = 2;
    public int exposedButtonTicks = 20;
    public int weatheredButtonTicks = 200;
    public int oxidizedButtonTicks = 2000;

    /**
     * Reads the file if present; otherwise writes one holding the defaults.
     */
    public static void load() {
        if (FILE.exists()) {
            try (FileReader reader = new FileReader(FILE)) {
                CopperButtonsConfig data = GSON.fromJson(reader, CopperButtonsConfig.class);
                // An empty file parses to null, in which case the current values are kept.
                if (data != null) {
                    INSTANCE = data;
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
     * Overwrites the whole file with the current values.
     */
    public static void save() {
        try (FileWriter writer = new FileWriter(FILE)) {
            GSON.toJson(INSTANCE, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
