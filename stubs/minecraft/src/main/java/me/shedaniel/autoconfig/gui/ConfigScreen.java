// Stand-in of AutoConfig's generated screen: its entries with their values; saving runs the save action.
package me.shedaniel.autoconfig.gui;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;

import standin.launch.GameData;

/**
 * Nothing is drawn: changing an entry's value and calling save stands in for the player's edits.
 */
public class ConfigScreen extends Screen {
    public final Screen parent;
    public final String title;
    public final List<Entry> entries;
    private final Runnable save;

    public ConfigScreen(Screen parent, String titleKey, List<Entry> entries, Runnable save) {
        this.parent = parent;
        this.title = GameData.translate(titleKey);
        this.entries = entries;
        this.save = save;
    }

    public void save() {
        save.run();
    }

    public static final class Entry {
        private final Field field;
        public final String name;
        public Object value;
        public final Object defaultValue;
        public final long[] bounds;
        public final String tooltip;

        public Entry(Field field, String nameKey, Object value, Object defaultValue, long[] bounds, String tooltipKey) {
            this.field = field;
            this.name = GameData.translate(nameKey);
            this.value = value;
            this.defaultValue = defaultValue;
            this.bounds = bounds;
            this.tooltip = tooltipKey == null ? null : GameData.translate(tooltipKey);
        }

        public Field field() {
            return field;
        }
    }
}
