/*
 * Adds bonus and exclusive state to every MerchantOffer and enlarges its result when a positive
 * bonus is set. getResult and assemble both return a copy of the stored result whose count is
 * raised by the bonus and capped at the item's max stack size. getResult reuses one cached copy,
 * while assemble builds a new one on each call. Neither method changes the stored result, so
 * getOriginalResultCount keeps returning the base count that the screen mixin uses to compute the
 * bonus.
 */
package com.renvotro.dev.hero_of_the_village.mixin;

import com.renvotro.dev.hero_of_the_village.MerchantOfferBonus;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MerchantOffer.class)
public abstract class MerchantOfferMixin implements MerchantOfferBonus {
    
    @Shadow private ItemStack result;

    @Unique
    private int heroOfTheVillagePlus$bonusAmount = 0;

    @Unique
    private ItemStack heroOfTheVillagePlus$cachedResult = null;

    @Unique
    private boolean heroOfTheVillagePlus$isExclusive = false;

    /**
     * Every new bonus drops the cached stack, so the next getResult builds one from the current
     * count and bonus.
     */
    @Override
    public void heroOfTheVillagePlus$setBonus(int amount) {
        this.heroOfTheVillagePlus$bonusAmount = amount;
        this.heroOfTheVillagePlus$cachedResult = null;
    }

    @Override
    public int heroOfTheVillagePlus$getBonus() {
        return this.heroOfTheVillagePlus$bonusAmount;
    }

    @Override
    public int heroOfTheVillagePlus$getOriginalResultCount() {
        // Reads the shadowed field directly, so the getResult injection is skipped and the count
        // leaves out the bonus.
        return this.result.getCount();
    }

    @Override
    public void heroOfTheVillagePlus$setIsExclusive(boolean isExclusive) {
        this.heroOfTheVillagePlus$isExclusive = isExclusive;
    }

    @Override
    public boolean heroOfTheVillagePlus$isExclusive() {
        return this.heroOfTheVillagePlus$isExclusive;
    }

    /**
     * Returns one cached enlarged copy, so repeated calls give the same stack until the bonus is
     * set again.
     */
    @Inject(method = "getResult", at = @At("HEAD"), cancellable = true)
    private void heroOfTheVillagePlus$applyBonusToResult(CallbackInfoReturnable<ItemStack> cir) {
        if (this.heroOfTheVillagePlus$bonusAmount > 0) {
            if (this.heroOfTheVillagePlus$cachedResult == null) {
                this.heroOfTheVillagePlus$cachedResult = this.result.copy();
                // Example: a result of 12 with a bonus of 3 gives 15, but with a max stack size of
                // 16 and a bonus of 8 the count is capped at 16.
                int newCount = Math.min(this.heroOfTheVillagePlus$cachedResult.getMaxStackSize(), this.result.getCount() + this.heroOfTheVillagePlus$bonusAmount);
                this.heroOfTheVillagePlus$cachedResult.setCount(newCount);
            }
            cir.setReturnValue(this.heroOfTheVillagePlus$cachedResult);
        }
    }

    @Inject(method = "assemble", at = @At("HEAD"), cancellable = true)
    private void heroOfTheVillagePlus$applyBonusToAssemble(CallbackInfoReturnable<ItemStack> cir) {
         if (this.heroOfTheVillagePlus$bonusAmount > 0) {
            // A new copy on every call, so the stack returned here is never the cached display
            // stack from getResult.
            ItemStack assembled = this.result.copy();
            int newCount = Math.min(assembled.getMaxStackSize(), this.result.getCount() + this.heroOfTheVillagePlus$bonusAmount);
            assembled.setCount(newCount);
            cir.setReturnValue(assembled);
         }
    }
}
