// Stand-in of the game's LivingEntity: health, fall damage and what it holds in each equipment slot.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    public float health = 20;
    public boolean baby;

    public class_1309(class_1937 level) {
        super(level);
    }

    /** Past three blocks each block of the fall, times the multiplier, costs one health. */
    @Override
    public boolean method_5747(double fallDistance, float damageMultiplier, class_1282 source) {
        int damage = (int) Math.ceil((float) (fallDistance - 3) * damageMultiplier);
        return damage > 0 && method_64397((class_3218) level, source, damage);
    }

    public boolean method_64397(class_3218 level, class_1282 source, float amount) {
        health -= amount;
        return true;
    }

    public boolean method_6109() {
        return baby;
    }

    /** Nothing happens when a player uses an item on an ordinary mob. */
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    private static class_1304 slot(class_1268 hand) {
        return hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171;
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.EMPTY);
    }

    public class_1799 method_5998(class_1268 hand) {
        return method_6118(slot(hand));
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        equip(slot(hand), stack);
    }

    public void equip(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }
}
