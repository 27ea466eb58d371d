// Stand-in of the game's ItemStack: an item with a count, damage and components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds an item, a count, damage and components in a map. Emptiness here checks only the count,
 * where the game also counts the air item as empty.
 */
public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(class_1802.AIR, 0);
    private final class_1792 item;
    public int count;
    public int damage;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_31574(class_1792 other) {
        return !method_7960() && item == other;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return tag.contains(class_7923.field_41178.method_10221(item));
    }

    public <T> void set(class_9331<T> type, T value) {
        components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58695(class_9331<T> type, T fallback) {
        return (T) components.getOrDefault(type, fallback);
    }

    public boolean method_7960() {
        return count <= 0;
    }

    public void method_57008(int amount, class_1309 entity) {
        if (!(entity instanceof class_1657 player && player.creative)) count -= amount;
    }

    /** Damages this stack; once worn out it breaks and the slot it was used from is emptied. */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        damage += amount;
        if (item.maxDamage > 0 && damage >= item.maxDamage) {
            count--;
            entity.equip(slot, EMPTY);
        }
    }
}
