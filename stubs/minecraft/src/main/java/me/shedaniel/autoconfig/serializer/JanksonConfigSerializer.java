// Stand-in of AutoConfig's Jankson serializer: config/<name>.json5 through the real Jankson; a missing file is
// written with the defaults.
package me.shedaniel.autoconfig.serializer;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.api.SyntaxError;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import net.fabricmc.loader.api.FabricLoader;

public class JanksonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
    private final Jankson jankson = Jankson.builder().build();
    private final Class<T> configClass;
    private final Path file;

    public JanksonConfigSerializer(Config definition, Class<T> configClass) {
        this.configClass = configClass;
        this.file = FabricLoader.getInstance().getConfigDir().resolve(definition.name() + ".json5");
    }

    @Override
    public void serialize(T config) {
        try {
            Files.writeString(file, jankson.toJson(config).toJson(true, true));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public T deserialize() {
        try {
            if (Files.exists(file)) return jankson.fromJson(jankson.load(file.toFile()), configClass);
            T defaults = configClass.getDeclaredConstructor().newInstance();
            serialize(defaults);
            return defaults;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (SyntaxError | ReflectiveOperationException e) {
            // Failures throw unchecked exceptions here, where AutoConfig's serializer wraps them
            // in SerializationException.
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }
}
