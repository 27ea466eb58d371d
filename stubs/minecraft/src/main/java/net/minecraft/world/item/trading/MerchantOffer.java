// Stand-in of the game's MerchantOffer: a first cost, a result, uses and their limit, and a price multiplier.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemCost baseCostA;
    private final ItemStack result;
    private final int maxUses;
    private final float priceMultiplier;
    private int uses;

    /**
     * The xp argument is dropped here, while the game's offer keeps it.
     */
    public MerchantOffer(ItemCost baseCostA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = baseCostA;
        this.result = result;
        this.maxUses = maxUses;
        this.priceMultiplier = priceMultiplier;
    }

    public ItemStack getBaseCostA() {
        return baseCostA.itemStack();
    }

    public ItemStack getResult() {
        return result;
    }

    /** The stack a completed trade hands out. */
    public ItemStack assemble() {
        return result.copy();
    }

    public int getUses() {
        return uses;
    }

    /** A completed trade. */
    public void increaseUses() {
        uses++;
    }

    public int getMaxUses() {
        return maxUses;
    }

    public float getPriceMultiplier() {
        return priceMultiplier;
    }
}
