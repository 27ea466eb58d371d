// Stand-in of the game's ItemCost.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record ItemCost(Item item, int count) {
    /**
     * Builds a new stack on each call, where the game's ItemCost keeps one.
     */
    public ItemStack itemStack() {
        return new ItemStack(item, count);
    }
}
