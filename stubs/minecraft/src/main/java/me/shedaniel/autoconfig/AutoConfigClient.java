// Stand-in of AutoConfig's screen builder: one entry a public field (booleans, whole numbers with their
// @BoundedDiscrete bounds, @Tooltip tooltips), titled by text.autoconfig.<name>.* keys; saving sets the fields
// and writes the file.
package me.shedaniel.autoconfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.gui.ConfigScreen;
import net.minecraft.client.gui.screens.Screen;

public final class AutoConfigClient {
    /**
     * The result is only a list of entries (field, translated name, current and default values,
     * bounds, tooltip), not a Cloth Config screen with widgets.
     */
    public static <T extends ConfigData> Supplier<Screen> getConfigScreen(Class<T> configClass, Screen parent) {
        return () -> {
            ConfigHolder<T> holder = AutoConfig.getConfigHolder(configClass);
            String prefix = "text.autoconfig." + configClass.getAnnotation(Config.class).name();
            List<ConfigScreen.Entry> entries = new ArrayList<>();
            try {
                T defaults = configClass.getDeclaredConstructor().newInstance();
                for (Field field : configClass.getFields()) {
                    if (Modifier.isStatic(field.getModifiers())) continue;
                    String key = prefix + ".option." + field.getName();
                    ConfigEntry.BoundedDiscrete bounds = field.getAnnotation(ConfigEntry.BoundedDiscrete.class);
                    entries.add(new ConfigScreen.Entry(field, key, field.get(holder.getConfig()), field.get(defaults),
                            bounds == null ? null : new long[] {bounds.min(), bounds.max()},
                            field.isAnnotationPresent(ConfigEntry.Gui.Tooltip.class) ? key + ".@Tooltip" : null));
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return new ConfigScreen(parent, prefix + ".title", entries, () -> {
                for (ConfigScreen.Entry entry : entries) {
                    try {
                        entry.field().set(holder.getConfig(), entry.value);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
                holder.save();
            });
        };
    }
}
