// Stand-in of the game's ItemStack: an item with a count, enchantments and components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMaxStackSize() {
        return item.maxStackSize;
    }

    /**
     * Only the count decides; the game also treats an air stack as empty.
     */
    public boolean isEmpty() {
        return count <= 0;
    }

    /**
     * An empty stack matches no item here, while the game's empty stack counts as air.
     */
    public boolean is(Item other) {
        return !isEmpty() && item == other;
    }

    public boolean is(TagKey<Item> tag) {
        return !isEmpty() && tag.contains(BuiltInRegistries.ITEM.getKey(item));
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.enchantments.putAll(enchantments);
        copy.components.putAll(components);
        return copy;
    }

    public void enchant(Holder<Enchantment> enchantment, int level) {
        enchantments.put(enchantment.value(), level);
    }

    public int getEnchantmentLevel(Holder<Enchantment> enchantment) {
        return enchantments.getOrDefault(enchantment.value(), 0);
    }

    public <T> void set(DataComponentType<T> type, T value) {
        components.put(type, value);
    }
}
