// Stand-in of the game's Blocks: the few the mods and their tests use.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class Blocks {
    public static final Block AIR = register("air");
    public static final Block STONE = register("stone");
    public static final Block COAL_ORE = register("coal_ore");
    public static final Block IRON_ORE = register("iron_ore");
    public static final Block DEEPSLATE_DIAMOND_ORE = register("deepslate_diamond_ore");
    public static final Block ANCIENT_DEBRIS = register("ancient_debris");

    private static Block register(String name) {
        return BuiltInRegistries.BLOCK.register(Identifier.withDefaultNamespace(name), new Block());
    }
}
