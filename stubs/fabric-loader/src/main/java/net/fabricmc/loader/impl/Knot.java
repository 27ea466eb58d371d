// Stand-in of Fabric Loader's launcher: adds every mod's mixin configs, makes the game's loader and starts the loader
// inside it; as a JUnit session listener it does the same before the tests, which then run inside the loaded game.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

import standin.launch.Launch;

public class Knot implements LauncherSessionListener {
    public static void main(String[] args) throws ReflectiveOperationException {
        Launch.handOver(boot(), args);
    }

    /** A new loaded game, its mods started; config is read from the current game directory. */
    public static ClassLoader boot() throws ReflectiveOperationException {
        List<String> configs = new ArrayList<>();
        for (JsonObject mod : FabricLoader.readMods(Knot.class.getClassLoader())) {
            if (!mod.has("mixins")) continue;
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                configs.add(config.isJsonObject() ? config.getAsJsonObject().get("config").getAsString() : config.getAsString());
            }
        }
        ClassLoader loader = Launch.boot(configs);
        Thread.currentThread().setContextClassLoader(loader);
        Class.forName(FabricLoader.class.getName(), true, loader).getMethod("start").invoke(null);
        return loader;
    }

    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            boot();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
