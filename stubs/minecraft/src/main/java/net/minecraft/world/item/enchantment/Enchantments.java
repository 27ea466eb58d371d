// Stand-in of the game's Enchantments: the keys the mods name, registered with their max levels.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Enchantments {
    public static final ResourceKey<Enchantment> SILK_TOUCH = register("silk_touch", 1);
    public static final ResourceKey<Enchantment> EFFICIENCY = register("efficiency", 5);
    public static final ResourceKey<Enchantment> FORTUNE = register("fortune", 3);

    private static ResourceKey<Enchantment> register(String name, int maxLevel) {
        Identifier id = Identifier.withDefaultNamespace(name);
        BuiltInRegistries.ENCHANTMENT.register(id, new Enchantment(maxLevel));
        return ResourceKey.create(Registries.ENCHANTMENT, id);
    }
}
