// Stand-in of the game's ItemEntity: its tick applies water or lava buoyancy when it is in either.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;

    public class_1542(class_1937 level, class_1799 stack) {
        super(level);
        this.stack = stack;
    }

    public class_1799 method_6983() {
        return stack;
    }

    @Override
    public void method_5773() {
        class_2680 in = level.method_8320(class_2338.method_49638(new class_243(x, y, z)));
        if (in.method_27852(class_2246.WATER)) method_6974();
        else if (in.method_27852(class_2246.field_10164)) method_24348();
    }

    /** Drifts up slowly, slowed sideways. */
    private void method_6974() {
        class_243 v = method_18798();
        // Lift is added even past 0.06 upward speed, where the game stops adding it.
        method_18800(v.field_1352 * 0.99, v.field_1351 + 5.0E-4, v.field_1350 * 0.99);
    }

    private void method_24348() {
        class_243 v = method_18798();
        method_18800(v.field_1352 * 0.95, v.field_1351 + 5.0E-4, v.field_1350 * 0.95);
    }
}
