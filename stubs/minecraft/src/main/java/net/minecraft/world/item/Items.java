// Stand-in of the game's Items: the few the mods and their tests use.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class Items {
    public static final Item AIR = register("air");
    public static final Item GOLDEN_DANDELION = register("golden_dandelion");
    public static final Item WHEAT = register("wheat");
    public static final Item ECHO_SHARD = register("echo_shard");
    public static final Item WOODEN_PICKAXE = register("wooden_pickaxe");
    public static final Item STONE_PICKAXE = register("stone_pickaxe");
    public static final Item IRON_PICKAXE = register("iron_pickaxe");
    public static final Item GOLDEN_PICKAXE = register("golden_pickaxe");
    public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe");
    public static final Item NETHERITE_PICKAXE = register("netherite_pickaxe");

    private static Item register(String name) {
        return BuiltInRegistries.ITEM.register(Identifier.withDefaultNamespace(name), new Item());
    }
}
