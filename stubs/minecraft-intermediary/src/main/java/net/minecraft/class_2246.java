// Stand-in of the game's Blocks: the few the mods and their tests use.
package net.minecraft;

/**
 * Registers each block in field order under the minecraft namespace with default settings. Water,
 * lava, fire and the empty cauldron are plain blocks here, with no behavior of their own.
 */
public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(settings()));
    public static final class_2248 field_10036 = register("fire", new class_2248(settings()));
    public static final class_2248 field_22089 = register("soul_fire", new class_2248(settings()));
    public static final class_2248 field_10164 = register("lava", new class_2248(settings()));
    public static final class_2248 WATER = register("water", new class_2248(settings()));
    public static final class_2248 STONE = register("stone", new class_2248(settings()));
    public static final class_2248 OAK_LEAVES = register("oak_leaves", new class_2248(settings()));
    public static final class_2248 WHITE_WOOL = register("white_wool", new class_2248(settings()));
    public static final class_2248 field_10258 = register("sponge", new class_2248(settings()));
    public static final class_2248 WET_SPONGE = register("wet_sponge", new class_2565(settings()));
    public static final class_2248 field_10362 = register("farmland", new class_2344(settings()));
    public static final class_2248 WHEAT = register("wheat", new class_2302(settings()));
    public static final class_2248 CANDLE = register("candle", new class_5540(settings()) {});
    public static final class_2248 CAMPFIRE = register("campfire", new class_3922(settings()));
    public static final class_2248 CAULDRON = register("cauldron", new class_2248(settings()));
    public static final class_2248 WATER_CAULDRON = register("water_cauldron", new class_5556(settings()));

    private static class_4970.class_2251 settings() {
        return class_4970.class_2251.method_9637();
    }

    private static class_2248 register(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", name), block);
    }
}
