// Stand-in of Cloth Config's screen: holds its entries; saving runs each entry's save consumer, then the saving runnable.
package me.shedaniel.clothconfig2.impl;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigScreen extends class_437 {
    public final class_437 parent;
    public final class_2561 title;
    public final List<ConfigEntry<?>> entries;
    private final Runnable savingRunnable;

    public ConfigScreen(class_437 parent, class_2561 title, List<ConfigEntry<?>> entries, Runnable savingRunnable) {
        this.parent = parent;
        this.title = title;
        this.entries = entries;
        this.savingRunnable = savingRunnable;
    }

    public void save() {
        entries.forEach(ConfigEntry::save);
        savingRunnable.run();
    }
}
