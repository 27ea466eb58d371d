// Stand-in of the game's Items: the ones the mods and their tests use, registered by id with their stack sizes.
package net.minecraft.world.item;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class Items {
    public static final Item AIR = register("air", 64);
    public static final Item GOLDEN_DANDELION = register("golden_dandelion", 64);
    public static final Item WHEAT = register("wheat", 64);
    public static final Item ECHO_SHARD = register("echo_shard", 64);
    public static final Item WOODEN_PICKAXE = register("wooden_pickaxe", 1);
    public static final Item STONE_PICKAXE = register("stone_pickaxe", 1);
    public static final Item IRON_PICKAXE = register("iron_pickaxe", 1);
    public static final Item GOLDEN_PICKAXE = register("golden_pickaxe", 1);
    public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", 1);
    public static final Item NETHERITE_PICKAXE = register("netherite_pickaxe", 1);
    public static final Item ACACIA_SHELF = register("acacia_shelf", 64);
    public static final Item APPLE = register("apple", 64);
    public static final Item ARMADILLO_SCUTE = register("armadillo_scute", 64);
    public static final Item AXOLOTL_BUCKET = register("axolotl_bucket", 1);
    public static final Item BAKED_POTATO = register("baked_potato", 64);
    public static final Item BAMBOO_SHELF = register("bamboo_shelf", 64);
    public static final Item BIRCH_SHELF = register("birch_shelf", 64);
    public static final Item BOOK = register("book", 64);
    public static final Item BOOKSHELF = register("bookshelf", 64);
    public static final Item BOW = register("bow", 1);
    public static final Item BREAD = register("bread", 64);
    public static final Item BRUSH = register("brush", 1);
    public static final Item BUNDLE = register("bundle", 1);
    public static final Item CHERRY_SHELF = register("cherry_shelf", 64);
    public static final Item CHISELED_BOOKSHELF = register("chiseled_bookshelf", 64);
    public static final Item COOKED_COD = register("cooked_cod", 64);
    public static final Item COOKED_MUTTON = register("cooked_mutton", 64);
    public static final Item COOKED_PORKCHOP = register("cooked_porkchop", 64);
    public static final Item COOKIE = register("cookie", 64);
    public static final Item CRIMSON_SHELF = register("crimson_shelf", 64);
    public static final Item CROSSBOW = register("crossbow", 1);
    public static final Item DARK_OAK_SHELF = register("dark_oak_shelf", 64);
    public static final Item DIAMOND = register("diamond", 64);
    public static final Item DIAMOND_AXE = register("diamond_axe", 1);
    public static final Item DIAMOND_BOOTS = register("diamond_boots", 1);
    public static final Item DIAMOND_CHESTPLATE = register("diamond_chestplate", 1);
    public static final Item DIAMOND_HELMET = register("diamond_helmet", 1);
    public static final Item DIAMOND_HOE = register("diamond_hoe", 1);
    public static final Item DIAMOND_LEGGINGS = register("diamond_leggings", 1);
    public static final Item DIAMOND_SHOVEL = register("diamond_shovel", 1);
    public static final Item DIAMOND_SWORD = register("diamond_sword", 1);
    public static final Item EMERALD = register("emerald", 64);
    public static final Item ENCHANTED_BOOK = register("enchanted_book", 1);
    public static final Item ENCHANTED_GOLDEN_APPLE = register("enchanted_golden_apple", 64);
    public static final Item FERMENTED_SPIDER_EYE = register("fermented_spider_eye", 64);
    public static final Item FISHING_ROD = register("fishing_rod", 1);
    public static final Item GHAST_TEAR = register("ghast_tear", 64);
    public static final Item GOLDEN_APPLE = register("golden_apple", 64);
    public static final Item HEART_OF_THE_SEA = register("heart_of_the_sea", 64);
    public static final Item JUNGLE_SHELF = register("jungle_shelf", 64);
    public static final Item MANGROVE_SHELF = register("mangrove_shelf", 64);
    public static final Item NETHERITE_HORSE_ARMOR = register("netherite_horse_armor", 1);
    public static final Item NETHERITE_NAUTILUS_ARMOR = register("netherite_nautilus_armor", 1);
    public static final Item NETHERITE_SCRAP = register("netherite_scrap", 64);
    public static final Item NETHERITE_UPGRADE_SMITHING_TEMPLATE = register("netherite_upgrade_smithing_template", 64);
    public static final Item OAK_SHELF = register("oak_shelf", 64);
    public static final Item PALE_OAK_SHELF = register("pale_oak_shelf", 64);
    public static final Item POTION = register("potion", 1);
    public static final Item RECOVERY_COMPASS = register("recovery_compass", 1);
    public static final Item RED_NETHER_BRICKS = register("red_nether_bricks", 64);
    public static final Item SHEARS = register("shears", 1);
    public static final Item SPECTRAL_ARROW = register("spectral_arrow", 64);
    public static final Item SPLASH_POTION = register("splash_potion", 1);
    public static final Item SPRUCE_SHELF = register("spruce_shelf", 64);
    public static final Item SPYGLASS = register("spyglass", 1);
    public static final Item STRING = register("string", 64);
    public static final Item SUSPICIOUS_STEW = register("suspicious_stew", 1);
    public static final Item TADPOLE_BUCKET = register("tadpole_bucket", 1);
    public static final Item TERRACOTTA = register("terracotta", 64);
    public static final Item TIPPED_ARROW = register("tipped_arrow", 64);
    public static final Item TUFF_BRICKS = register("tuff_bricks", 64);
    public static final Item WARPED_SHELF = register("warped_shelf", 64);
    public static final Item WOLF_ARMOR = register("wolf_armor", 1);
    public static final ColorSet HARNESS = new ColorSet("harness", 1);
    public static final ColorSet WOOL = new ColorSet("wool", 64);
    public static final ColorSet CARPET = new ColorSet("carpet", 64);
    public static final ColorSet DYED_TERRACOTTA = new ColorSet("terracotta", 64);
    public static final ColorSet STAINED_GLASS = new ColorSet("stained_glass", 64);
    public static final ColorSet CONCRETE = new ColorSet("concrete", 64);

    /**
     * Each item here carries only its stack size; the game's items carry their other properties
     * and components too.
     */
    private static Item register(String name, int maxStackSize) {
        return BuiltInRegistries.ITEM.register(Identifier.withDefaultNamespace(name), new Item(maxStackSize));
    }

    /** One item a dye colour, such as red_wool. */
    public static class ColorSet {
        private final Map<DyeColor, Item> items = new EnumMap<>(DyeColor.class);

        ColorSet(String suffix, int maxStackSize) {
            for (DyeColor color : DyeColor.values()) items.put(color, register(color.name().toLowerCase(Locale.ROOT) + "_" + suffix, maxStackSize));
        }

        public Item pick(DyeColor color) {
            return items.get(color);
        }
    }
}
