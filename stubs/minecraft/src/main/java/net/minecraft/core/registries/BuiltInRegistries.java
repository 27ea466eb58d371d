// Stand-in of the game's registries, with the world's data-driven enchantment registry beside the built-in ones.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;

public class BuiltInRegistries {
    public static final Map<Identifier, Registry<?>> REGISTRIES = new HashMap<>();
    public static final Registry<Block> BLOCK = add(Registries.BLOCK.location());
    public static final Registry<Item> ITEM = add(Registries.ITEM.location());
    public static final Registry<Enchantment> ENCHANTMENT = add(Registries.ENCHANTMENT.location());

    private static <T> Registry<T> add(Identifier id) {
        Registry<T> registry = new Registry<>();
        REGISTRIES.put(id, registry);
        return registry;
    }
}
