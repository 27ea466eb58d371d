// Stand-in of the game's Items: the few the mods and their tests use.
package net.minecraft;

/**
 * Registers each item into the item registry under the minecraft namespace as the class loads, in
 * field order, so a second registration of one id throws. Every item but the iron axe gets default
 * settings with no max damage, so damaging it never breaks it. The axe's 250 matches the game's
 * iron tools.
 */
public class class_1802 {
    public static final class_1792 AIR = register("air");
    public static final class_1792 field_20414 = register("honeycomb");
    public static final class_1792 IRON_AXE = register("iron_axe", new class_1743(new class_1792.class_1793().maxDamage(250)));
    public static final class_1792 RED_HARNESS = register("red_harness");
    public static final class_1792 field_19044 = register("white_wool");
    public static final class_1792 field_8850 = register("white_carpet");
    public static final class_1792 field_8258 = register("white_bed");
    public static final class_1792 field_19045 = register("orange_wool");
    public static final class_1792 field_19046 = register("magenta_wool");
    public static final class_1792 field_19047 = register("light_blue_wool");
    public static final class_1792 field_19048 = register("yellow_wool");
    public static final class_1792 field_19049 = register("lime_wool");
    public static final class_1792 field_19050 = register("pink_wool");
    public static final class_1792 field_19051 = register("gray_wool");
    public static final class_1792 field_19052 = register("light_gray_wool");
    public static final class_1792 field_19053 = register("cyan_wool");
    public static final class_1792 field_19054 = register("purple_wool");
    public static final class_1792 field_19055 = register("blue_wool");
    public static final class_1792 field_19056 = register("brown_wool");
    public static final class_1792 field_19057 = register("green_wool");
    public static final class_1792 field_19058 = register("red_wool");
    public static final class_1792 field_19059 = register("black_wool");
    public static final class_1792 field_8683 = register("orange_carpet");
    public static final class_1792 field_8384 = register("magenta_carpet");
    public static final class_1792 field_8078 = register("light_blue_carpet");
    public static final class_1792 field_8142 = register("yellow_carpet");
    public static final class_1792 field_8253 = register("lime_carpet");
    public static final class_1792 field_8580 = register("pink_carpet");
    public static final class_1792 field_8875 = register("gray_carpet");
    public static final class_1792 field_8654 = register("light_gray_carpet");
    public static final class_1792 field_8290 = register("cyan_carpet");
    public static final class_1792 field_8098 = register("purple_carpet");
    public static final class_1792 field_8115 = register("blue_carpet");
    public static final class_1792 field_8294 = register("brown_carpet");
    public static final class_1792 field_8664 = register("green_carpet");
    public static final class_1792 field_8482 = register("red_carpet");
    public static final class_1792 field_8611 = register("black_carpet");
    public static final class_1792 field_8059 = register("orange_bed");
    public static final class_1792 field_8349 = register("magenta_bed");
    public static final class_1792 field_8286 = register("light_blue_bed");
    public static final class_1792 field_8863 = register("yellow_bed");
    public static final class_1792 field_8679 = register("lime_bed");
    public static final class_1792 field_8417 = register("pink_bed");
    public static final class_1792 field_8754 = register("gray_bed");
    public static final class_1792 field_8146 = register("light_gray_bed");
    public static final class_1792 field_8390 = register("cyan_bed");
    public static final class_1792 field_8262 = register("purple_bed");
    public static final class_1792 field_8893 = register("blue_bed");
    public static final class_1792 field_8464 = register("brown_bed");
    public static final class_1792 field_8368 = register("green_bed");
    public static final class_1792 field_8789 = register("red_bed");
    public static final class_1792 field_8112 = register("black_bed");
    public static final class_1792 IRON_INGOT = register("iron_ingot");

    private static class_1792 register(String name) {
        return register(name, new class_1792(new class_1792.class_1793()));
    }

    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", name), item);
    }
}
