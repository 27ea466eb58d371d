// Stand-in of Cloth Config's entry builder.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.ConfigEntry;
import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public ConfigEntry<Integer> startIntField(class_2561 name, int value) {
        return new ConfigEntry<>(name, value);
    }

    public ConfigEntry<Integer> startIntSlider(class_2561 name, int value, int min, int max) {
        ConfigEntry<Integer> slider = new ConfigEntry<>(name, value);
        slider.min = min;
        slider.max = max;
        return slider;
    }

    public ConfigEntry<Boolean> startBooleanToggle(class_2561 name, boolean value) {
        return new ConfigEntry<>(name, value);
    }
}
