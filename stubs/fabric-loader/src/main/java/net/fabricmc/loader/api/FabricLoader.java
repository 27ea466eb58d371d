// Stand-in of Fabric Loader: reads every fabric.mod.json on the class path, runs the game's bootstrap, then the
// main, client and (when -Dfabric-api.datagen is set) fabric-datagen entrypoints.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.entrypoint.EntrypointContainer;

import standin.launch.Launch;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final List<JsonObject> mods = readMods(FabricLoader.class.getClassLoader());

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        try {
            return Files.createDirectories(Launch.gameDir().resolve("config"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        return getEntrypointContainers(key, type).stream().map(EntrypointContainer::getEntrypoint).toList();
    }

    public <T> List<EntrypointContainer<T>> getEntrypointContainers(String key, Class<T> type) {
        List<EntrypointContainer<T>> found = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(key)) continue;
            for (JsonElement entry : entrypoints.getAsJsonArray(key)) {
                try {
                    Object instance = Class.forName(entry.getAsString(), true, FabricLoader.class.getClassLoader())
                            .getDeclaredConstructor().newInstance();
                    found.add(new EntrypointContainer<>(type.cast(instance), mod.get("id").getAsString()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create entrypoint " + entry, e);
                }
            }
        }
        return found;
    }

    /** The data generators the fabric-datagen entrypoints filled, one each. */
    public List<FabricDataGenerator> runDataGeneration() {
        List<FabricDataGenerator> generators = new ArrayList<>();
        for (DataGeneratorEntrypoint entrypoint : getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
            FabricDataGenerator generator = new FabricDataGenerator();
            entrypoint.onInitializeDataGenerator(generator);
            generators.add(generator);
        }
        return generators;
    }

    /** Runs inside the game's loader: the game's bootstrap, then the entrypoints. */
    public static void start() throws ReflectiveOperationException {
        Class.forName("net.minecraft.client.main.Main", true, FabricLoader.class.getClassLoader()).getMethod("bootstrap").invoke(null);
        INSTANCE.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        INSTANCE.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        if (Boolean.getBoolean("fabric-api.datagen")) INSTANCE.runDataGeneration();
    }

    /** Every fabric.mod.json the loader can see. */
    public static List<JsonObject> readMods(ClassLoader loader) {
        List<JsonObject> found = new ArrayList<>();
        try {
            for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    found.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }
}
