/*
 * Client-side changes to the villager trading screen. At the start of each contents pass, the code
 * flags exclusive offers and recomputes each offer's bonus from the player's Hero of the Village
 * effect and the config. While the offers are drawn, one redirect records the current offer and a
 * green tint is drawn behind exclusive offers. A flag set after the arrows are drawn makes the
 * next item decoration show the base count struck through beside the boosted count. For each
 * offer, this relies on extractContents calling getBaseCostA before the cost and arrows are drawn,
 * and on the first itemDecorations call after the arrows being for the result.
 */
package com.renvotro.dev.hero_of_the_village.mixin;

import com.renvotro.dev.hero_of_the_village.MerchantOfferBonus;
import com.renvotro.dev.hero_of_the_village.config.HeroOfTheVillagePlusConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(MerchantScreen.class)
public abstract class MerchantScreenMixin {

    /**
     * The offer last passed to getBaseCostA inside extractContents. It is read by the
     * cost-background and result-decoration hooks and is kept between frames.
     */
    @Unique private MerchantOffer heroOfTheVillagePlus$currentOffer = null;
    /**
     * Set after the arrows are drawn and cleared by the next itemDecorations call, so only one
     * decoration per arrow is changed.
     */
    @Unique private boolean heroOfTheVillagePlus$isDrawingResult = false;

    @Unique
    private static final Identifier DISCOUNT_STRIKETHROUGH_SPRITE = Identifier.withDefaultNamespace("container/villager/discount_strikethrough");

    /**
     * With require = 0 the mixin still applies if this target is not found, and the hook is then
     * skipped.
     */
    @Inject(method = "extractContents", at = @At("HEAD"), require = 0)
    private void heroOfTheVillagePlus$updateClientOffers(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // The config is read every frame, so changes in the settings screen take effect without
        // reopening the trade screen.
        HeroOfTheVillagePlusConfig config = HeroOfTheVillagePlusConfig.get();
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null || !(player.containerMenu instanceof MerchantMenu merchantMenu)) return;
        MerchantOffers offers = merchantMenu.getOffers();

        if (offers != null && !offers.isEmpty()) {
            for (MerchantOffer offer : offers) {
                if (!((MerchantOfferBonus) offer).heroOfTheVillagePlus$isExclusive()) {
                    // An offer is flagged once it has 3 max uses, an emerald first cost and a
                    // price multiplier of 0.0. Nothing here clears the flag, and flags are set
                    // even when bonus trades are off.
                    if (offer.getMaxUses() == 3 && offer.getBaseCostA().is(Items.EMERALD) && offer.getPriceMultiplier() == 0.0f) {
                        ((MerchantOfferBonus) offer).heroOfTheVillagePlus$setIsExclusive(true);
                    }
                }
            }

            if (!config.enableBonusTrades) return;

            double multiplier = 0.0;
            if (player.hasEffect(MobEffects.HERO_OF_THE_VILLAGE)) {
                MobEffectInstance effect = player.getEffect(MobEffects.HERO_OF_THE_VILLAGE);
                if (effect != null) {
                    // Example at 100 percent: amplifier 0 gives 0.30 and amplifier 4 gives 0.30 +
                    // 0.25 = 0.55; at 200 percent, amplifier 0 gives 0.60. Without the effect the
                    // multiplier stays 0, so every non-exclusive offer's bonus is reset to 0.
                    multiplier = (0.30 + (0.0625 * effect.getAmplifier())) * (config.bonusMultiplierPercentage / 100.0);
                }
            }

            for (MerchantOffer offer : offers) {
                // Exclusive offers keep their current bonus, which starts at 0.
                if (((MerchantOfferBonus) offer).heroOfTheVillagePlus$isExclusive()) {
                    continue;
                }

                int bonus = 0;
                boolean isOneEmeraldCost = offer.getBaseCostA().is(Items.EMERALD) && offer.getBaseCostA().getCount() == 1;
                // An offer qualifies if its first cost is exactly one emerald, or if it takes
                // exactly one item of any kind and pays out emeralds.
                boolean isOneItemForEmerald = offer.getBaseCostA().getCount() == 1 && offer.getResult().is(Items.EMERALD);
                if (multiplier > 0 && (isOneEmeraldCost || isOneItemForEmerald)) {
                    int originalCount = ((MerchantOfferBonus) offer).heroOfTheVillagePlus$getOriginalResultCount();
                    ItemStack result = offer.getResult();
                    // Items that cannot stack get no bonus.
                    if (result.getMaxStackSize() > 1) {
                        bonus = (int) Math.floor(multiplier * originalCount);
                        // Example with multiplier 0.30: a base count of 4 gives floor(1.2) = 1,
                        // and a base count of 1 gives 0, which is raised to 1. So every qualifying
                        // stackable offer gets at least one extra item.
                        bonus = Math.max(bonus, 1);
                    }
                }

                ((MerchantOfferBonus) offer).heroOfTheVillagePlus$setBonus(bonus);
            }
        }
    }

    @Redirect(method = "extractContents", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/trading/MerchantOffer;getBaseCostA()Lnet/minecraft/world/item/ItemStack;"), require = 0)
    private ItemStack heroOfTheVillagePlus$captureOfferForBackground(MerchantOffer instance) {
        // Records the offer each time vanilla reads its first cost and returns the same stack, so
        // vanilla drawing is not changed.
        this.heroOfTheVillagePlus$currentOffer = instance;
        return instance.getBaseCostA();
    }
    @Inject(method = "extractAndDecorateCostA", at = @At("HEAD"), require = 0)
    private void heroOfTheVillagePlus$renderGreenBackground(GuiGraphicsExtractor guiGraphics, ItemStack costA, ItemStack costB, int x, int y, CallbackInfo ci) {
        if (this.heroOfTheVillagePlus$currentOffer != null && ((MerchantOfferBonus) this.heroOfTheVillagePlus$currentOffer).heroOfTheVillagePlus$isExclusive()) {
            // A translucent green box (ARGB alpha 0x33) that spans from 4 pixels left of the cost
            // position to 82 pixels right of it.
            guiGraphics.fill(x - 4, y - 1, x + 82, y + 18, 0x3300FF00);
        }
    }
    @Inject(method = "extractButtonArrows", at = @At("TAIL"), require = 0)
    private void heroOfTheVillagePlus$setResultFlag(GuiGraphicsExtractor guiGraphics, MerchantOffer merchantOffer, int x, int y, CallbackInfo ci) {
        // Injected at TAIL, so the flag is set only after the arrow for this offer has been drawn.
        this.heroOfTheVillagePlus$isDrawingResult = true;
    }
    @Redirect(method = "extractContents", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;itemDecorations(Lnet/minecraft/client/gui/Font;Lnet/minecraft/world/item/ItemStack;II)V"), require = 0)
    private void heroOfTheVillagePlus$redirectResultDecoration(GuiGraphicsExtractor instance, Font font, ItemStack stack, int x, int y) {
        if (this.heroOfTheVillagePlus$isDrawingResult) {
            // The flag is cleared before any other check, so every path, including the fallback,
            // resets it.
            this.heroOfTheVillagePlus$isDrawingResult = false;
            HeroOfTheVillagePlusConfig config = HeroOfTheVillagePlusConfig.get();
            if (config.enableBonusTrades && this.heroOfTheVillagePlus$currentOffer != null) {
                MerchantOfferBonus mixinOffer = (MerchantOfferBonus) this.heroOfTheVillagePlus$currentOffer;
                int bonus = mixinOffer.heroOfTheVillagePlus$getBonus();
                if (bonus > 0) {
                    int originalCount = mixinOffer.heroOfTheVillagePlus$getOriginalResultCount();
                    // The count is given as a string so a count of 1 is drawn, which by default
                    // would be hidden.
                    instance.itemDecorations(font, stack, x - 14, y, String.valueOf(originalCount));
                    // A 9 by 2 strikethrough sprite drawn across the base count, placed 14 pixels
                    // left of the slot plus 7, and 12 pixels down.
                    instance.blitSprite(RenderPipelines.GUI_TEXTURED, DISCOUNT_STRIKETHROUGH_SPRITE, x - 14 + 7, y + 12, 9, 2);
                    // The boosted count from the enlarged result stack is drawn at the normal slot
                    // position.
                    instance.itemDecorations(font, stack, x, y, String.valueOf(stack.getCount()));
                    return;
                }
            }
        }
        // Every other decoration, and any result whose offer has no bonus, is drawn as in vanilla.
        instance.itemDecorations(font, stack, x, y);
    }
}
