// Stand-in of the game's Block.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2248 extends class_4970 {
    private class_2680 defaultState = new class_2680(this, Map.of());

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    protected final void setDefaultState(class_2680 state) {
        defaultState = state;
    }

    /** This block's default state with every property it shares with the given state copied over. */
    public final class_2680 method_34725(class_2680 other) {
        Map<class_2769<?>, Comparable<?>> values = new HashMap<>(defaultState.values());
        values.replaceAll((property, value) -> other.values().getOrDefault(property, value));
        return new class_2680(this, values);
    }

    /** The plain fall: full fall damage. */
    public void method_9554(class_1937 level, class_2680 state, class_2338 pos, class_1297 entity, double fallDistance) {
        entity.method_5747(fallDistance, 1.0F, level.method_48963().method_48827());
    }

    protected boolean method_9542(class_2680 state) {
        return settings.randomTicks;
    }
}
