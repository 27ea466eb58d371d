// Stand-in of the game's Items: the few the mods and their tests use.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_20414 = register("honeycomb", new class_1792(new class_1792.class_1793()));
    public static final class_1792 IRON_AXE = register("iron_axe", new class_1743(new class_1792.class_1793().maxDamage(250)));

    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", name), item);
    }
}
