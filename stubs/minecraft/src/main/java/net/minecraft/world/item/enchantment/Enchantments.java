// Stand-in of the game's Enchantments: the ones the mods name, registered with their max levels.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Enchantments {
    public static final ResourceKey<Enchantment> SILK_TOUCH = register("silk_touch", 1);
    public static final ResourceKey<Enchantment> EFFICIENCY = register("efficiency", 5);
    public static final ResourceKey<Enchantment> FORTUNE = register("fortune", 3);

    static {
        for (String id : new String[] {"mending", "flame", "infinity", "multishot"}) register(id, 1);
        for (String id : new String[] {"fire_aspect", "knockback", "punch"}) register(id, 2);
        for (String id : new String[] {"unbreaking", "looting", "luck_of_the_sea", "lure", "quick_charge", "sweeping_edge"}) register(id, 3);
        register("protection", 4);
        register("piercing", 4);
        register("power", 5);
        register("sharpness", 5);
    }

    /**
     * Puts each enchantment in a built-in registry, unlike the game, whose enchantments come from
     * data packs.
     */
    private static ResourceKey<Enchantment> register(String name, int maxLevel) {
        Identifier id = Identifier.withDefaultNamespace(name);
        BuiltInRegistries.ENCHANTMENT.register(id, new Enchantment(maxLevel));
        return ResourceKey.create(Registries.ENCHANTMENT, id);
    }
}
