// Stand-in of NeoForge's config spec: values defined by section and key with their defaults; loading reads the
// TOML file and corrects each missing, mistyped or out-of-range value to its default, then writes the file back.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public void load(Path file) {
        try {
            CommentedConfig config;
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    config = new TomlParser().parse(reader);
                }
            } else {
                config = TomlFormat.newConfig(LinkedHashMap::new);
            }
            for (ConfigValue<?> value : values) {
                if (!value.valid.test(config.get(value.path))) config.set(value.path, value.stored);
                value.load(config.get(value.path));
                if (value.comment != null) config.setComment(value.path, " " + value.comment);
            }
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                new TomlWriter().write(config, writer);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        /**
         * A pending comment is not put on the pushed section, as NeoForge does, but waits for the
         * section's first value.
         */
        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            value.path.addAll(section);
            value.path.add(value.key);
            value.comment = comment;
            comment = null;
            values.add(value);
            return value;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            return add(new BooleanValue(key, defaultValue));
        }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            return add(new IntValue(key, defaultValue, min, max));
        }

        public <E extends Enum<E>> EnumValue<E> defineEnum(String key, E defaultValue) {
            return add(new EnumValue<>(key, defaultValue));
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }
    }

    public static class ConfigValue<T> {
        final List<String> path = new ArrayList<>();
        final Object stored;
        final Predicate<Object> valid;
        final Function<Object, T> read;
        String comment;
        final String key;
        private T value;

        ConfigValue(String key, T defaultValue, Object stored, Predicate<Object> valid, Function<Object, T> read) {
            this.key = key;
            this.value = defaultValue;
            this.stored = stored;
            this.valid = valid;
            this.read = read;
        }

        void load(Object raw) {
            value = read.apply(raw);
        }

        /**
         * Before load this gives the default, where NeoForge throws because no config has been
         * loaded.
         */
        public T get() {
            return value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String key, boolean defaultValue) {
            super(key, defaultValue, defaultValue, raw -> raw instanceof Boolean, raw -> (Boolean) raw);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String key, int defaultValue, int min, int max) {
            super(key, defaultValue, defaultValue, raw -> raw instanceof Number n && n.longValue() >= min && n.longValue() <= max,
                    raw -> ((Number) raw).intValue());
        }
    }

    public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {
        EnumValue(String key, E defaultValue) {
            super(key, defaultValue, defaultValue.name(),
                    raw -> Arrays.stream(defaultValue.getDeclaringClass().getEnumConstants()).anyMatch(e -> e.name().equals(raw)),
                    raw -> Enum.valueOf(defaultValue.getDeclaringClass(), (String) raw));
        }
    }
}
