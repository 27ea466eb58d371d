// Stand-in of the game's registries (with the villager professions), and the world's data-driven enchantment
// registry beside them.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.npc.villager.VillagerProfession;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;

public class BuiltInRegistries {
    public static final Map<Identifier, Registry<?>> REGISTRIES = new HashMap<>();
    public static final Registry<Block> BLOCK = add(Registries.BLOCK.location());
    public static final Registry<Item> ITEM = add(Registries.ITEM.location());
    public static final Registry<VillagerProfession> VILLAGER_PROFESSION = add(Registries.VILLAGER_PROFESSION.location());
    /**
     * The game has no built-in enchantment registry; enchantments are data-driven per world.
     */
    public static final Registry<Enchantment> ENCHANTMENT = add(Registries.ENCHANTMENT.location());

    static {
        for (String name : new String[] {"none", "armorer", "butcher", "cartographer", "cleric", "farmer", "fisherman", "fletcher",
                "leatherworker", "librarian", "mason", "nitwit", "shepherd", "toolsmith", "weaponsmith"}) {
            VILLAGER_PROFESSION.register(Identifier.withDefaultNamespace(name), new VillagerProfession(name));
        }
    }

    private static <T> Registry<T> add(Identifier id) {
        Registry<T> registry = new Registry<>();
        REGISTRIES.put(id, registry);
        return registry;
    }
}
