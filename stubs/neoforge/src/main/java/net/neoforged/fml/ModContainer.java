// Stand-in of FML's mod container: the mod's id, its own event bus, its registered configs (loaded from
// config/<modid>-<type>.toml) and its extension points.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

import standin.launch.Launch;

public class ModContainer {
    private final String modId;
    private final IEventBus eventBus;
    private final Map<ModConfig.Type, ModConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);
    private final Map<Class<?>, Object> extensions = new HashMap<>();

    public ModContainer(String modId, IEventBus eventBus) {
        this.modId = modId;
        this.eventBus = eventBus;
    }

    public String getModId() {
        return modId;
    }

    public IEventBus getEventBus() {
        return eventBus;
    }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        configs.put(type, spec);
    }

    /** Reads each registered config file, writing it anew with defaults for what is missing or wrong. */
    public void loadConfigs() {
        configs.forEach((type, spec) -> spec.load(configFile(type)));
    }

    public Path configFile(ModConfig.Type type) {
        return Launch.gameDir().resolve("config").resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
    }

    public <T> void registerExtensionPoint(Class<T> point, T extension) {
        extensions.put(point, extension);
    }

    public <T> Optional<T> getCustomExtension(Class<T> point) {
        return Optional.ofNullable(point.cast(extensions.get(point)));
    }
}
