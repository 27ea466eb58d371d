// Stand-in of a Cloth Config entry and its builder: a titled value with a default, a save consumer
// and, as a slider, its bounds and how its value reads.
package me.shedaniel.clothconfig2.impl;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;

public class ConfigEntry<T> {
    public final class_2561 name;
    public T value;
    public T defaultValue;
    public boolean requiresRestart;
    public class_2561[] tooltip = {};
    public T min;
    public T max;
    public Function<T, class_2561> textGetter;
    private Consumer<T> saveConsumer = v -> {};

    public ConfigEntry(class_2561 name, T value) {
        this.name = name;
        this.value = value;
    }

    public ConfigEntry<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public ConfigEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public ConfigEntry<T> setTooltip(class_2561... tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public ConfigEntry<T> setTextGetter(Function<T, class_2561> textGetter) {
        this.textGetter = textGetter;
        return this;
    }

    public ConfigEntry<T> requireRestart() {
        requiresRestart = true;
        return this;
    }

    public ConfigEntry<T> build() {
        return this;
    }

    void save() {
        saveConsumer.accept(value);
    }
}
