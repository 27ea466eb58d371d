/*
 * Extends villager trading for players who have the Hero of the Village effect, by hooking the
 * villager's special-price update and reset. On a server-side price update the previously added
 * exclusive offers are removed with their use counts saved. A bonus multiplier is then derived
 * from the effect amplifier and the configured percentage. Master-level villagers get up to five
 * emerald-priced exclusive offers chosen by profession and hero level, and qualifying one-emerald
 * trades get an extra result count stored on the offer through MerchantOfferBonus. Exclusive
 * offers come from a random source seeded by the villager's UUID, so each rebuild yields the same
 * items and prices and the saved use counts can be handed back.
 */
package com.renvotro.dev.hero_of_the_village.mixin;

import com.renvotro.dev.hero_of_the_village.MerchantOfferBonus;
import com.renvotro.dev.hero_of_the_village.config.HeroOfTheVillagePlusConfig;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.component.SuspiciousStewEffects;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@SuppressWarnings("unchecked")
@Mixin(Villager.class)
public abstract class VillagerMixin {

    /**
     * Runs at the end of updateSpecialPrices for the trading player. The order of steps matters:
     * old exclusives are saved and removed, the hero level and multiplier are computed, exclusives
     * are rebuilt for master villagers, and only then are bonuses assigned to the ordinary offers.
     */
    @Inject(method = "updateSpecialPrices", at = @At("TAIL"))
    private void heroOfTheVillagePlus$boostSingleEmeraldTrades(Player player, CallbackInfo ci) {
        // To the compiler the mixin class is not a Villager, so this is first widened to Object
        // and then cast. At run time the instance is the villager being traded with.
        Villager villager = (Villager)(Object)this;
        // Offers are only changed on the server side. A client-side instance returns without
        // touching them.
        if (villager.level().isClientSide()) return;

        // The config is read once per call and supplies bonusMultiplierPercentage,
        // enableExclusiveTrades and enableBonusTrades.
        HeroOfTheVillagePlusConfig config = HeroOfTheVillagePlusConfig.get();
        MerchantOffers offers = villager.getOffers();
        // A villager with no offer list is left alone.
        if (offers == null) return;

        // Supprimer tous les offres exclusives du Mod précédentes avant de générer de nouvelles
        Predicate<MerchantOffer> isPreviousExclusive = offer ->
                ((MerchantOfferBonus) offer).heroOfTheVillagePlus$isExclusive() ||
                        (offer.getMaxUses() == 3 && offer.getPriceMultiplier() == 0.0f);
        // Their uses, in order, are handed on to the rebuilt offers below.
        List<Integer> previousUses = offers.stream().filter(isPreviousExclusive).map(MerchantOffer::getUses).toList();
        // Removal comes after the uses are collected. Without it, every price update would append
        // another full set of exclusive offers. The predicate matches offers flagged exclusive,
        // and also any offer with exactly three max uses and a 0.0 price multiplier, which is the
        // shape addExclusive gives its offers.
        offers.removeIf(isPreviousExclusive);

        // Calcul du niveau de héros et du multiplicateur de bonus
        double multiplier = 0.0;
        // Without the effect, heroLevel stays 0 and multiplier stays 0.0. No tier threshold is
        // then met, so no exclusives are added, and no bonus is given.
        int heroLevel = 0;
        if (player.hasEffect(MobEffects.HERO_OF_THE_VILLAGE)) {
            // getEffect is still checked for null even though hasEffect returned true.
            MobEffectInstance effect = player.getEffect(MobEffects.HERO_OF_THE_VILLAGE);
            if (effect != null) {
                // Amplifier 0 is level I, so heroLevel counts from 1 and lines up with the tier
                // thresholds 1 to 5 in buildExclusiveTrades.
                heroLevel = effect.getAmplifier() + 1;
                // Worked numbers with bonusMultiplierPercentage at 100: amplifier 0 gives 0.30 and
                // amplifier 4 gives 0.30 + 0.25 = 0.55. At 50 percent, amplifier 0 gives 0.15.
                multiplier = (0.30 + (0.0625 * effect.getAmplifier())) * (config.bonusMultiplierPercentage / 100.0);
            }
        }
        // Offres exclusives des villageois de niveau maître
        if (villager.getVillagerData().level() == 5 && config.enableExclusiveTrades) {
            // Only level-5 villagers get exclusives, and only when the config switch is on.
            // addExclusive appends them to the end of the offer list in tier order.
            heroOfTheVillagePlus$buildExclusiveTrades(villager, offers, heroLevel);
            // The rebuild draws the same offers in the same order, so each one takes over the uses
            // of the offer it replaces and the three-use limit holds from one trading session to
            // the next.
            List<MerchantOffer> rebuilt = offers.stream().filter(offer -> ((MerchantOfferBonus) offer).heroOfTheVillagePlus$isExclusive()).toList();
            // Worked case: say three exclusives were present with uses 2, 0 and 3, and the hero
            // level now yields five. The first three rebuilt offers get 2, 0 and 3 uses and the
            // last two start at zero. If the level dropped, the saved counts beyond the rebuilt
            // size are ignored.
            for (int i = 0; i < Math.min(rebuilt.size(), previousUses.size()); i++) {
                // The saved count is replayed by calling increaseUses once per recorded use.
                for (int use = 0; use < previousUses.get(i); use++) rebuilt.get(i).increaseUses();
            }
        }

        // Boucle à travers toutes les offres normales
        if (config.enableBonusTrades) {
            // This walks the whole list, exclusives included, which the next check skips.
            for (MerchantOffer offer : offers) {
                // Ignorer nos offres exclusives
                if (((MerchantOfferBonus) offer).heroOfTheVillagePlus$isExclusive()) continue;

                // Bonus starts at 0, so an offer that no longer qualifies has any earlier bonus
                // overwritten with zero.
                int bonus = 0;
                // Only the first base cost is examined. An offer of exactly one emerald for some
                // result qualifies here.
                boolean isOneEmeraldCost = offer.getBaseCostA().is(Items.EMERALD) && offer.getBaseCostA().getCount() == 1;
                // A single item of any kind traded to the villager for an emerald result qualifies
                // here.
                boolean isOneItemForEmerald = offer.getBaseCostA().getCount() == 1 && offer.getResult().is(Items.EMERALD);

                // multiplier is positive only when the effect is present and the configured
                // percentage is above zero.
                if (multiplier > 0.0 && (isOneEmeraldCost || isOneItemForEmerald)) {
                    // The bonus is scaled from the original result count kept on the offer, not
                    // from the current result. Repeated updates therefore do not compound.
                    int originalCount = ((MerchantOfferBonus) offer).heroOfTheVillagePlus$getOriginalResultCount();
                    ItemStack result = offer.getResult();
                    // Unstackable results, such as a tool or armour piece, get no bonus.
                    if (result.getMaxStackSize() > 1) {
                        // Worked numbers: an original count of 16 at multiplier 0.30 gives
                        // floor(4.8) = 4.
                        bonus = (int) Math.floor(multiplier * originalCount);
                        // Small counts round down to zero, so the bonus is raised to at least 1.
                        // An original count of 1 at 0.30 gives floor(0.3) = 0, which becomes 1.
                        bonus = Math.max(bonus, 1);
                    }
                }
                ((MerchantOfferBonus) offer).heroOfTheVillagePlus$setBonus(bonus);
            }
        }
    }

    /**
     * Runs at the end of resetSpecialPrices on the server and clears the bonus on every offer,
     * exclusives included. The exclusive offers themselves stay in the list until the next price
     * update removes and rebuilds them.
     */
    @Inject(method = "resetSpecialPrices", at = @At("TAIL"))
    private void heroOfTheVillagePlus$resetBonus(CallbackInfo ci) {
        Villager villager = (Villager)(Object)this;
        if (villager.level().isClientSide()) return;
        MerchantOffers offers = villager.getOffers();
        if (offers == null) return;
        for (MerchantOffer offer : offers) {
            ((MerchantOfferBonus) offer).heroOfTheVillagePlus$setBonus(0);
        }
    }

    /**
     * Appends one exclusive offer: cost emeralds in the first slot, the given result, the given
     * villager xp, then the exclusive flag.
     */
    @Unique
    private void heroOfTheVillagePlus$addExclusive(MerchantOffers offers, int cost, ItemStack result, int xp) {
        // The limit of three uses and the 0.0 price multiplier are the same values the removal
        // predicate in the price update matches. Changing them here without changing them there
        // would leave stale copies behind.
        MerchantOffer offer = new MerchantOffer(new ItemCost(Items.EMERALD, cost), result, 3, xp, 0.0f);
        ((MerchantOfferBonus) offer).heroOfTheVillagePlus$setIsExclusive(true);
        offers.add(offer);
    }

    /**
     * Builds the exclusive offers for a master villager from its profession id and the player's
     * hero level. Tier N is added only when heroLevel is at least N, so level 3 yields the first
     * three tiers of that profession.
     */
    @Unique
    private void heroOfTheVillagePlus$buildExclusiveTrades(
            Villager villager, MerchantOffers offers, int heroLevel) {

        // The profession's registry key is turned into a namespaced id string, which selects the
        // case in the switch below.
        Identifier loc = BuiltInRegistries.VILLAGER_PROFESSION.getKey(
                villager.getVillagerData().profession().value());
        // A missing key becomes "none". That matches no case, so no exclusives are added, and
        // neither are any for a profession outside the listed cases.
        String profName = loc != null ? loc.toString() : "none";

        // The seed comes from the villager's UUID, so every call for the same villager replays the
        // same draws and produces the same costs, counts and enchantments. The use counts saved
        // before removal depend on this when they are matched to the rebuilt offers.
        RandomSource random =
                RandomSource.create(villager.getUUID().getLeastSignificantBits());

        // An exception stops the remaining tiers for this call. Offers already appended stay in
        // the list, and nothing is reported.
        try {
            switch (profName) {
                // In each case below, every cost and item is drawn before its hero-level check.
                // The random sequence consumed is therefore the same at any hero level, and a
                // tier's offer does not change when the level rises. Tiers give 2, 5, 10, 15 and
                // 30 villager xp.
                case "minecraft:armorer" -> {
                    // nextInt(n) returns 0 to n - 1, so 5 + nextInt(6) costs 5 to 10 emeralds. The
                    // four enchanted armour tiers cost 20 to 30 or 25 to 35.
                    int aCost1 = 5 + random.nextInt(6);
                    ItemStack aItem1 = new ItemStack(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE, 1);
                    if (heroLevel >= 1) heroOfTheVillagePlus$addExclusive(offers, aCost1, aItem1, 2);

                    int aCost2 = 20 + random.nextInt(11);
                    ItemStack aItem2 = heroOfTheVillagePlus$createArmorerEnchantedItem(villager, Items.DIAMOND_BOOTS, random);
                    if (heroLevel >= 2) heroOfTheVillagePlus$addExclusive(offers, aCost2, aItem2, 5);

                    int aCost3 = 20 + random.nextInt(11);
                    ItemStack aItem3 = heroOfTheVillagePlus$createArmorerEnchantedItem(villager, Items.DIAMOND_HELMET, random);
                    if (heroLevel >= 3) heroOfTheVillagePlus$addExclusive(offers, aCost3, aItem3, 10);

                    int aCost4 = 25 + random.nextInt(11);
                    ItemStack aItem4 = heroOfTheVillagePlus$createArmorerEnchantedItem(villager, Items.DIAMOND_LEGGINGS, random);
                    if (heroLevel >= 4) heroOfTheVillagePlus$addExclusive(offers, aCost4, aItem4, 15);

                    int aCost5 = 25 + random.nextInt(11);
                    ItemStack aItem5 = heroOfTheVillagePlus$createArmorerEnchantedItem(villager, Items.DIAMOND_CHESTPLATE, random);
                    if (heroLevel >= 5) heroOfTheVillagePlus$addExclusive(offers, aCost5, aItem5, 30);
                }
                case "minecraft:butcher" -> {
                    // The saturation stew costs a fixed 1 emerald and uses no random draw. The
                    // food stacks that follow hold 50 to 64 items each for 3 to 10 emeralds.
                    ItemStack bItem1 = heroOfTheVillagePlus$createSaturationStew();
                    if (heroLevel >= 1) heroOfTheVillagePlus$addExclusive(offers, 1, bItem1, 2);

                    int bCost2 = 3 + random.nextInt(8);
                    ItemStack bItem2 = new ItemStack(Items.BREAD, 50 + random.nextInt(15));
                    if (heroLevel >= 2) heroOfTheVillagePlus$addExclusive(offers, bCost2, bItem2, 5);

                    int bCost3 = 3 + random.nextInt(8);
                    ItemStack bItem3 = new ItemStack(Items.COOKED_MUTTON, 50 + random.nextInt(15));
                    if (heroLevel >= 3) heroOfTheVillagePlus$addExclusive(offers, bCost3, bItem3, 10);

                    int bCost4 = 3 + random.nextInt(8);
                    ItemStack bItem4 = new ItemStack(Items.COOKED_PORKCHOP, 50 + random.nextInt(15));
                    if (heroLevel >= 4) heroOfTheVillagePlus$addExclusive(offers, bCost4, bItem4, 15);

                    int bCost5 = 5 + random.nextInt(6);
                    // Golden apples come 1 to 5 at a time for 5 to 10 emeralds.
                    ItemStack bItem5 = new ItemStack(Items.GOLDEN_APPLE, 1 + random.nextInt(5));
                    if (heroLevel >= 5) heroOfTheVillagePlus$addExclusive(offers, bCost5, bItem5, 30);
                }
                case "minecraft:cartographer" -> {
                    // Every cartographer tier sells a single item. Costs are 1-3, 1-3, 3-5, 2-4
                    // and 5-10 emeralds.
                    int cCost1 = 1 + random.nextInt(3);
                    ItemStack cItem1 = new ItemStack(Items.BRUSH, 1);
                    if (heroLevel >= 1) heroOfTheVillagePlus$addExclusive(offers, cCost1, cItem1, 2);

                    int cCost2 = 1 + random.nextInt(3);
                    ItemStack cItem2 = new ItemStack(Items.BUNDLE, 1);
                    if (heroLevel >= 2) heroOfTheVillagePlus$addExclusive(offers, cCost2, cItem2, 5);

                    int cCost3 = 3 + random.nextInt(3);
                    ItemStack cItem3 = new ItemStack(Items.SPYGLASS, 1);
                    if (heroLevel >= 3) heroOfTheVillagePlus$addExclusive(offers, cCost3, cItem3, 10);

                    int cCost4 = 2 + random.nextInt(3);
                    ItemStack cItem4 = new ItemStack(Items.HEART_OF_THE_SEA, 1);
                    if (heroLevel >= 4) heroOfTheVillagePlus$addExclusive(offers, cCost4, cItem4, 15);

                    int cCost5 = 5 + random.nextInt(6);
                    ItemStack cItem5 = new ItemStack(Items.RECOVERY_COMPASS, 1);
                    if (heroLevel >= 5) heroOfTheVillagePlus$addExclusive(offers, cCost5, cItem5, 30);
                }
                case "minecraft:cleric" -> {
                    int clCost1 = 1 + random.nextInt(3);
                    // The fermented spider eye stack holds 2 to 8. The ghast tear tier sells 1 to
                    // 5 for 2 or 3 emeralds.
                    ItemStack clItem1 = new ItemStack(Items.FERMENTED_SPIDER_EYE, 2 + random.nextInt(7));
                    if (heroLevel >= 1) heroOfTheVillagePlus$addExclusive(offers, clCost1, clItem1, 2);

                    int clCost2 = 2 + random.nextInt(2);
                    ItemStack clItem2 = new ItemStack(Items.GHAST_TEAR, 1 + random.nextInt(5));
                    if (heroLevel >= 2) heroOfTheVillagePlus$addExclusive(offers, clCost2, clItem2, 5);

                    int clCost3 = 1 + random.nextInt(3);
                    // Each potion helper consumes its own draw after the cost draw before it.
                    ItemStack clItem3 = heroOfTheVillagePlus$createClericLevel3Potion(random);
                    if (heroLevel >= 3) heroOfTheVillagePlus$addExclusive(offers, clCost3, clItem3, 10);

                    int clCost4 = 1 + random.nextInt(3);
                    ItemStack clItem4 = heroOfTheVillagePlus$createClericLevel4SplashPotion(random);
                    if (heroLevel >= 4) heroOfTheVillagePlus$addExclusive(offers, clCost4, clItem4, 15);

                    int clCost5 = 1 + random.nextInt(3);
                    ItemStack clItem5 = heroOfTheVillagePlus$createClericLevel5SplashPotion(random);
                    if (heroLevel >= 5) heroOfTheVillagePlus$addExclusive(offers, clCost5, clItem5, 30);
                }
                case "minecraft:farmer" -> {
                    int fCost1 = 1 + random.nextInt(3);
                    ItemStack fItem1 = new ItemStack(Items.COOKIE, 50 + random.nextInt(15));
                    if (heroLevel >= 1) heroOfTheVillagePlus$addExclusive(offers, fCost1, fItem1, 2);

                    int fCost2 = 1 + random.nextInt(5);
                    ItemStack fItem2 = new ItemStack(Items.APPLE, 50 + random.nextInt(15));
                    if (heroLevel >= 2) heroOfTheVillagePlus$addExclusive(offers, fCost2, fItem2, 5);

                    int fCost3 = 1 + random.nextInt(5);
                    ItemStack fItem3 = new ItemStack(Items.BAKED_POTATO, 50 + random.nextInt(15));
                    if (heroLevel >= 3) heroOfTheVillagePlus$addExclusive(offers, fCost3, fItem3, 10);

                    int fCost4 = 5 + random.nextInt(6);
                    ItemStack fItem4 = new ItemStack(Items.GOLDEN_APPLE, 1 + random.nextInt(5));
                    if (heroLevel >= 4) heroOfTheVillagePlus$addExclusive(offers, fCost4, fItem4, 15);

                    // The top farmer tier sells 1 or 2 enchanted golden apples for 20 to 40
                    // emeralds.
                    int fCost5 = 20 + random.nextInt(21);
                    ItemStack fItem5 = new ItemStack(Items.ENCHANTED_GOLDEN_APPLE, 1 + random.nextInt(2));
                    if (heroLevel >= 5) heroOfTheVillagePlus$addExclusive(offers, fCost5, fItem5, 30);
                }
                case "minecraft:fisherman" -> {
                    int fiCost1 = 1 + random.nextInt(3);
                    ItemStack fiItem1 = new ItemStack(Items.COOKED_COD, 50 + random.nextInt(15));
                    if (heroLevel >= 1) heroOfTheVillagePlus$addExclusive(offers, fiCost1, fiItem1, 2);

                    int fiCost2 = 5 + random.nextInt(6);
                    ItemStack fiItem2 = new ItemStack(Items.AXOLOTL_BUCKET, 1);
                    if (heroLevel >= 2) heroOfTheVillagePlus$addExclusive(offers, fiCost2, fiItem2, 5);

                    int fiCost3 = 5 + random.nextInt(6);
                    ItemStack fiItem3 = new ItemStack(Items.TADPOLE_BUCKET, 1);
                    if (heroLevel >= 3) heroOfTheVillagePlus$addExclusive(offers, fiCost3, fiItem3, 10);

                    int fiCost4 = 1 + random.nextInt(3);
                    // The water breathing potion is built without a random draw. The rod helper
                    // after it consumes a boolean draw.
                    ItemStack fiItem4 = heroOfTheVillagePlus$potionItem(Items.POTION, Potions.LONG_WATER_BREATHING);
                    if (heroLevel >= 4) heroOfTheVillagePlus$addExclusive(offers, fiCost4, fiItem4, 15);

                    int fiCost5 = 18 + random.nextInt(13);
                    ItemStack fiItem5 = heroOfTheVillagePlus$createFishermanRod(villager, random);
                    if (heroLevel >= 5) heroOfTheVillagePlus$addExclusive(offers, fiCost5, fiItem5, 30);
                }
                case "minecraft:fletcher" -> {
                    int flCost1 = 7 + random.nextInt(9);
                    // Arrow stacks hold 50 to 64 for 7 to 15 emeralds.
                    ItemStack flItem1 = new ItemStack(Items.SPECTRAL_ARROW, 50 + random.nextInt(15));
                    if (heroLevel >= 1) heroOfTheVillagePlus$addExclusive(offers, flCost1, flItem1, 2);

                    int flCost2 = 7 + random.nextInt(9);
                    ItemStack flItem2 = heroOfTheVillagePlus$createTippedArrow(50 + random.nextInt(15), Potions.LONG_WEAKNESS);
                    if (heroLevel >= 2) heroOfTheVillagePlus$addExclusive(offers, flCost2, flItem2, 5);

                    int flCost3 = 7 + random.nextInt(9);
                    ItemStack flItem3 = heroOfTheVillagePlus$createTippedArrow(50 + random.nextInt(15), Potions.LONG_SLOWNESS);
                    if (heroLevel >= 3) heroOfTheVillagePlus$addExclusive(offers, flCost3, flItem3, 10);

                    int flCost4 = 18 + random.nextInt(13);
                    ItemStack flItem4 = heroOfTheVillagePlus$createFletcherCrossbow(villager, random);
                    if (heroLevel >= 4) heroOfTheVillagePlus$addExclusive(offers, flCost4, flItem4, 15);

                    int flCost5 = 18 + random.nextInt(13);
                    ItemStack flItem5 = heroOfTheVillagePlus$createFletcherBow(villager, random);
                    if (heroLevel >= 5) heroOfTheVillagePlus$addExclusive(offers, flCost5, flItem5, 30);
                }
                case "minecraft:leatherworker" -> {
                    int leCost1 = 5 + random.nextInt(9);
                    // Armadillo scutes come 3 to 9 at a time for 5 to 13 emeralds.
                    ItemStack leItem1 = new ItemStack(Items.ARMADILLO_SCUTE, 3 + random.nextInt(7));
                    if (heroLevel >= 1) heroOfTheVillagePlus$addExclusive(offers, leCost1, leItem1, 2);

                    int leCost2 = 1 + random.nextInt(5);
                    ItemStack leItem2 = heroOfTheVillagePlus$getRandomHarness(random);
                    if (heroLevel >= 2) heroOfTheVillagePlus$addExclusive(offers, leCost2, leItem2, 5);

                    int leCost3 = 1 + random.nextInt(3);
                    ItemStack leItem3 = new ItemStack(Items.WOLF_ARMOR, 1);
                    if (heroLevel >= 3) heroOfTheVillagePlus$addExclusive(offers, leCost3, leItem3, 10);

                    int leCost4 = 15 + random.nextInt(9);
                    ItemStack leItem4 = new ItemStack(Items.NETHERITE_NAUTILUS_ARMOR, 1);
                    if (heroLevel >= 4) heroOfTheVillagePlus$addExclusive(offers, leCost4, leItem4, 15);

                    int leCost5 = 15 + random.nextInt(9);
                    ItemStack leItem5 = new ItemStack(Items.NETHERITE_HORSE_ARMOR, 1);
                    if (heroLevel >= 5) heroOfTheVillagePlus$addExclusive(offers, leCost5, leItem5, 30);
                }
                case "minecraft:librarian" -> {
                    int liCost1 = 3 + random.nextInt(5);
                    ItemStack liItem1 = new ItemStack(Items.BOOK, 50 + random.nextInt(15));
                    if (heroLevel >= 1) heroOfTheVillagePlus$addExclusive(offers, liCost1, liItem1, 2);

                    int liCost2 = 12 + random.nextInt(7);
                    // Bookshelves come 20 to 35 at a time for 12 to 18 emeralds.
                    ItemStack liItem2 = new ItemStack(Items.BOOKSHELF, 20 + random.nextInt(16));
                    if (heroLevel >= 2) heroOfTheVillagePlus$addExclusive(offers, liCost2, liItem2, 5);

                    int liCost3 = 5 + random.nextInt(3);
                    // Java evaluates arguments left to right, so the count draw happens before the
                    // helper's own draw for the shelf type.
                    ItemStack liItem3 = heroOfTheVillagePlus$getRandomWoodShelf(random, 50 + random.nextInt(15));
                    if (heroLevel >= 3) heroOfTheVillagePlus$addExclusive(offers, liCost3, liItem3, 10);

                    int liCost4 = 5 + random.nextInt(3);
                    ItemStack liItem4 = new ItemStack(Items.CHISELED_BOOKSHELF, 50 + random.nextInt(15));
                    if (heroLevel >= 4) heroOfTheVillagePlus$addExclusive(offers, liCost4, liItem4, 15);

                    int liCost5 = 15 + random.nextInt(16);
                    ItemStack liItem5 = heroOfTheVillagePlus$createMaxEnchantedBook(villager, random);
                    if (heroLevel >= 5) heroOfTheVillagePlus$addExclusive(offers, liCost5, liItem5, 30);
                }
                case "minecraft:mason" -> {
                    int maCost1 = 3 + random.nextInt(3);
                    // Every mason tier costs 3 to 5 emeralds for 50 to 64 blocks. The colour
                    // helpers make their colour draw after the count draw in the argument.
                    ItemStack maItem1 = heroOfTheVillagePlus$getRandomTerracotta(random, 50 + random.nextInt(15));
                    if (heroLevel >= 1) heroOfTheVillagePlus$addExclusive(offers, maCost1, maItem1, 2);

                    int maCost2 = 3 + random.nextInt(3);
                    ItemStack maItem2 = new ItemStack(Items.TUFF_BRICKS, 50 + random.nextInt(15));
                    if (heroLevel >= 2) heroOfTheVillagePlus$addExclusive(offers, maCost2, maItem2, 5);

                    int maCost3 = 3 + random.nextInt(3);
                    ItemStack maItem3 = new ItemStack(Items.RED_NETHER_BRICKS, 50 + random.nextInt(15));
                    if (heroLevel >= 3) heroOfTheVillagePlus$addExclusive(offers, maCost3, maItem3, 10);

                    int maCost4 = 3 + random.nextInt(3);
                    ItemStack maItem4 = heroOfTheVillagePlus$getRandomStainedGlass(random, 50 + random.nextInt(15));
                    if (heroLevel >= 4) heroOfTheVillagePlus$addExclusive(offers, maCost4, maItem4, 15);

                    int maCost5 = 3 + random.nextInt(3);
                    ItemStack maItem5 = heroOfTheVillagePlus$getRandomConcrete(random, 50 + random.nextInt(15));
                    if (heroLevel >= 5) heroOfTheVillagePlus$addExclusive(offers, maCost5, maItem5, 30);
                }
                case "minecraft:shepherd" -> {
                    int shCost1 = 1 + random.nextInt(3);
                    ItemStack shItem1 = new ItemStack(Items.STRING, 50 + random.nextInt(15));
                    if (heroLevel >= 1) heroOfTheVillagePlus$addExclusive(offers, shCost1, shItem1, 2);

                    int shCost2 = 3 + random.nextInt(3);
                    ItemStack shItem2 = heroOfTheVillagePlus$getRandomWoolFirstHalf(random, 50 + random.nextInt(15));
                    if (heroLevel >= 2) heroOfTheVillagePlus$addExclusive(offers, shCost2, shItem2, 5);

                    int shCost3 = 3 + random.nextInt(3);
                    ItemStack shItem3 = heroOfTheVillagePlus$getRandomWoolSecondHalf(random, 50 + random.nextInt(15));
                    if (heroLevel >= 3) heroOfTheVillagePlus$addExclusive(offers, shCost3, shItem3, 10);

                    int shCost4 = 3 + random.nextInt(3);
                    ItemStack shItem4 = heroOfTheVillagePlus$getRandomCarpet(random, 50 + random.nextInt(15));
                    if (heroLevel >= 4) heroOfTheVillagePlus$addExclusive(offers, shCost4, shItem4, 15);

                    // The shears tier costs 12 to 18 emeralds, and its enchantments use no random
                    // draw.
                    int shCost5 = 12 + random.nextInt(7);
                    ItemStack shItem5 = heroOfTheVillagePlus$createShepherdShears(villager);
                    if (heroLevel >= 5) heroOfTheVillagePlus$addExclusive(offers, shCost5, shItem5, 30);
                }
                case "minecraft:weaponsmith" -> {
                    int weCost1 = 20 + random.nextInt(11);
                    // Diamonds and netherite scrap each come 6 to 10 at a time for 20 to 30
                    // emeralds.
                    ItemStack weItem1 = new ItemStack(Items.DIAMOND, 6 + random.nextInt(5));
                    if (heroLevel >= 1) heroOfTheVillagePlus$addExclusive(offers, weCost1, weItem1, 2);

                    int weCost2 = 20 + random.nextInt(11);
                    ItemStack weItem2 = new ItemStack(Items.NETHERITE_SCRAP, 6 + random.nextInt(5));
                    if (heroLevel >= 2) heroOfTheVillagePlus$addExclusive(offers, weCost2, weItem2, 5);

                    int weCost3 = 5 + random.nextInt(8);
                    ItemStack weItem3 = new ItemStack(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE, 1);
                    if (heroLevel >= 3) heroOfTheVillagePlus$addExclusive(offers, weCost3, weItem3, 10);

                    // 20 + nextInt(12) gives 20 to 31. The sword tier uses no random draw for its
                    // enchantments.
                    int weCost4 = 20 + random.nextInt(12);
                    ItemStack weItem4 = heroOfTheVillagePlus$createEnchantedTool(villager, Items.DIAMOND_AXE, random);
                    if (heroLevel >= 4) heroOfTheVillagePlus$addExclusive(offers, weCost4, weItem4, 15);

                    int weCost5 = 20 + random.nextInt(12);
                    ItemStack weItem5 = heroOfTheVillagePlus$createWeaponsmithSword(villager);
                    if (heroLevel >= 5) heroOfTheVillagePlus$addExclusive(offers, weCost5, weItem5, 30);
                }
                case "minecraft:toolsmith" -> {
                    // The toolsmith's template costs 5 to 12 emeralds. The four diamond tools each
                    // cost 20 to 31, with a coin flip between fortune and silk touch.
                    int toCost1 = 5 + random.nextInt(8);
                    ItemStack toItem1 = new ItemStack(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE, 1);
                    if (heroLevel >= 1) heroOfTheVillagePlus$addExclusive(offers, toCost1, toItem1, 2);

                    int toCost2 = 20 + random.nextInt(12);
                    ItemStack toItem2 = heroOfTheVillagePlus$createEnchantedTool(villager, Items.DIAMOND_AXE, random);
                    if (heroLevel >= 2) heroOfTheVillagePlus$addExclusive(offers, toCost2, toItem2, 5);

                    int toCost3 = 20 + random.nextInt(12);
                    ItemStack toItem3 = heroOfTheVillagePlus$createEnchantedTool(villager, Items.DIAMOND_HOE, random);
                    if (heroLevel >= 3) heroOfTheVillagePlus$addExclusive(offers, toCost3, toItem3, 10);

                    int toCost4 = 20 + random.nextInt(12);
                    ItemStack toItem4 = heroOfTheVillagePlus$createEnchantedTool(villager, Items.DIAMOND_SHOVEL, random);
                    if (heroLevel >= 4) heroOfTheVillagePlus$addExclusive(offers, toCost4, toItem4, 15);

                    int toCost5 = 20 + random.nextInt(12);
                    ItemStack toItem5 = heroOfTheVillagePlus$createEnchantedTool(villager, Items.DIAMOND_PICKAXE, random);
                    if (heroLevel >= 5) heroOfTheVillagePlus$addExclusive(offers, toCost5, toItem5, 30);
                }

            }
        } catch (Exception e) {
            // Echec Silencieux
        }
    }

    /**
     * Enchants stack with the enchantment whose id is given in the default namespace, at the given
     * level. The holder comes from the villager's level registries.
     */
    @Unique
    private void heroOfTheVillagePlus$enchant(
            Villager villager,
            ItemStack stack,
            String id,
            int level) {
        // lookupOrThrow and getOrThrow throw when the registry or the enchantment is absent. Every
        // caller catches this, so the stack is returned with whatever enchantments were applied
        // before the failure.
        HolderLookup.RegistryLookup<Enchantment> registry =
                villager.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        ResourceKey<Enchantment> key =
                ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace(id));
        stack.enchant(registry.getOrThrow(key), level);
    }

    /**
     * Returns the given armour piece with exactly one enchantment picked by a 0-99 roll. If
     * enchanting fails, the plain piece is returned.
     */
    @Unique
    private ItemStack heroOfTheVillagePlus$createArmorerEnchantedItem(
            Villager villager,
            Item armorItem,
            RandomSource random) {
        ItemStack stack = new ItemStack(armorItem);
        try {
            // One roll is consumed whichever enchantment is picked. For example, 25 falls in 10-39
            // and gives mending.
            int roll = random.nextInt(100);
            String id;
            int level;
            if (roll < 10) {           // 0–9 → 10% : Protección IV
                id = "protection";
                level = 4;
            } else if (roll < 40) {    // 10–39 → 30% : Reparación I
                id = "mending";
                level = 1;
            } else {                   // 40–99 → 60% : Irrompible III
                id = "unbreaking";
                level = 3;
            }
            heroOfTheVillagePlus$enchant(villager, stack, id, level);
        } catch (Exception ignored) {}
        return stack;
    }

    /**
     * Builds a stack of the given item, plain or splash potion, carrying the given potion.
     */
    @Unique
    private ItemStack heroOfTheVillagePlus$potionItem(Item item, Holder<Potion> potion) {
        return PotionContents.createItemStack(item, potion);
    }

    /**
     * Returns a suspicious stew with one saturation entry of duration 7. If setting the component
     * fails, a plain stew is returned.
     */
    @Unique
    private ItemStack heroOfTheVillagePlus$createSaturationStew() {
        ItemStack stack = new ItemStack(Items.SUSPICIOUS_STEW);

        try {
            SuspiciousStewEffects.Entry stewEffect = new SuspiciousStewEffects.Entry(MobEffects.SATURATION, 7);
            // Définir l'ensemble d'effets complet (remplacer, ne pas dupliquer)
            stack.set(DataComponents.SUSPICIOUS_STEW_EFFECTS, new SuspiciousStewEffects(List.of(stewEffect)));

        } catch (Exception e) {
        }

        return stack;
    }

    /**
     * Picks one of five base potions. Each roll value 0-4 is equally likely, so each potion has a
     * 20% chance, and the default branch covers roll 4.
     */
    @Unique
    private ItemStack heroOfTheVillagePlus$createClericLevel3Potion(RandomSource random) {
        int roll = random.nextInt(5);
        return switch (roll) {
            case 0 -> heroOfTheVillagePlus$potionItem(Items.POTION, Potions.FIRE_RESISTANCE);
            case 1 -> heroOfTheVillagePlus$potionItem(Items.POTION, Potions.SWIFTNESS);
            case 2 -> heroOfTheVillagePlus$potionItem(Items.POTION, Potions.REGENERATION);
            case 3 -> heroOfTheVillagePlus$potionItem(Items.POTION, Potions.STRENGTH);
            default -> heroOfTheVillagePlus$potionItem(Items.POTION, Potions.SLOW_FALLING);
        };
    }

    /**
     * Even chance between long fire resistance and long slow falling splash potions.
     */
    @Unique
    private ItemStack heroOfTheVillagePlus$createClericLevel4SplashPotion(RandomSource random) {
        int roll = random.nextInt(2);
        return (roll == 0)
                ? heroOfTheVillagePlus$potionItem(Items.SPLASH_POTION, Potions.LONG_FIRE_RESISTANCE)
                : heroOfTheVillagePlus$potionItem(Items.SPLASH_POTION, Potions.LONG_SLOW_FALLING);
    }

    @Unique
    private ItemStack heroOfTheVillagePlus$createClericLevel5SplashPotion(RandomSource random) {
        // The thresholds are cumulative: 0-4 weakness (5%), 5-9 poison (5%), 10-31 swiftness
        // (22%), 32-53 regeneration (22%), 54-75 healing (22%) and 76-99 strength (24%).
        int roll = random.nextInt(100);
        if (roll < 5) return heroOfTheVillagePlus$potionItem(Items.SPLASH_POTION, Potions.LONG_WEAKNESS);
        if (roll < 10) return heroOfTheVillagePlus$potionItem(Items.SPLASH_POTION, Potions.STRONG_POISON);
        if (roll < 32) return heroOfTheVillagePlus$potionItem(Items.SPLASH_POTION, Potions.STRONG_SWIFTNESS);
        if (roll < 54) return heroOfTheVillagePlus$potionItem(Items.SPLASH_POTION, Potions.STRONG_REGENERATION);
        if (roll < 76) return heroOfTheVillagePlus$potionItem(Items.SPLASH_POTION, Potions.STRONG_HEALING);
        return heroOfTheVillagePlus$potionItem(Items.SPLASH_POTION, Potions.STRONG_STRENGTH);
    }

    /**
     * Fishing rod with unbreaking III and mending I, then a coin flip between lure III and luck of
     * the sea III.
     */
    @Unique
    private ItemStack heroOfTheVillagePlus$createFishermanRod(
            Villager villager,
            RandomSource random) {
        ItemStack stack = new ItemStack(Items.FISHING_ROD);
        try {
            heroOfTheVillagePlus$enchant(villager, stack, "unbreaking", 3);
            heroOfTheVillagePlus$enchant(villager, stack, "mending", 1);
            if (random.nextBoolean()) {
                heroOfTheVillagePlus$enchant(villager, stack, "lure", 3);
            } else {
                heroOfTheVillagePlus$enchant(villager, stack, "luck_of_the_sea", 3);
            }
        } catch (Exception ignored) {}
        return stack;
    }

    /**
     * Creates count tipped arrows carrying the given potion. There is no local catch, so a failure
     * here reaches the catch in buildExclusiveTrades.
     */
    @Unique
    private ItemStack heroOfTheVillagePlus$createTippedArrow(int count, Holder<Potion> potionHolder) {
        ItemStack stack = new ItemStack(Items.TIPPED_ARROW, count);
        stack.set(DataComponents.POTION_CONTENTS, new PotionContents(potionHolder));
        return stack;
    }

    @Unique
    private ItemStack heroOfTheVillagePlus$createFletcherCrossbow(
            Villager villager,
            RandomSource random) {
        ItemStack stack = new ItemStack(Items.CROSSBOW);
        try {
            heroOfTheVillagePlus$enchant(villager, stack, "mending", 1);
            heroOfTheVillagePlus$enchant(villager, stack, "unbreaking", 3);
            heroOfTheVillagePlus$enchant(villager, stack, "quick_charge", 3);
            if (random.nextBoolean()) {
                heroOfTheVillagePlus$enchant(villager, stack, "piercing", 4);
            } else {
                heroOfTheVillagePlus$enchant(villager, stack, "multishot", 1);
            }
        } catch (Exception ignored) {}
        return stack;
    }

    @Unique
    private ItemStack heroOfTheVillagePlus$createFletcherBow(
            Villager villager,
            RandomSource random) {
        ItemStack stack = new ItemStack(Items.BOW);
        try {
            heroOfTheVillagePlus$enchant(villager, stack, "flame", 1);
            heroOfTheVillagePlus$enchant(villager, stack, "unbreaking", 3);
            heroOfTheVillagePlus$enchant(villager, stack, "power", 5);
            heroOfTheVillagePlus$enchant(villager, stack, "punch", 2);
            if (random.nextBoolean()) {
                heroOfTheVillagePlus$enchant(villager, stack, "mending", 1);
            } else {
                heroOfTheVillagePlus$enchant(villager, stack, "infinity", 1);
            }
        } catch (Exception ignored) {}
        return stack;
    }

    /**
     * Harness in a colour drawn uniformly from every DyeColor value, using one draw.
     */
    @Unique
    private ItemStack heroOfTheVillagePlus$getRandomHarness(RandomSource random) {
        DyeColor[] colors = DyeColor.values();
        return new ItemStack(Items.HARNESS.pick(
                colors[random.nextInt(colors.length)]));
    }

    /**
     * Draws one of the twelve listed wooden shelf kinds with equal chance and returns count of it.
     */
    @Unique
    private ItemStack heroOfTheVillagePlus$getRandomWoodShelf(
            RandomSource random, int count) {
        Item[] shelves = {
                Items.OAK_SHELF, Items.SPRUCE_SHELF, Items.BIRCH_SHELF, Items.JUNGLE_SHELF,
                Items.ACACIA_SHELF, Items.DARK_OAK_SHELF, Items.MANGROVE_SHELF, Items.CHERRY_SHELF,
                Items.PALE_OAK_SHELF, Items.BAMBOO_SHELF, Items.CRIMSON_SHELF, Items.WARPED_SHELF
        };
        return new ItemStack(shelves[random.nextInt(shelves.length)], count);
    }

    /**
     * Enchanted book carrying one enchantment drawn uniformly from the level's enchantment
     * registry, at that enchantment's maximum level.
     */
    @Unique
    private ItemStack heroOfTheVillagePlus$createMaxEnchantedBook(
            Villager villager,
            RandomSource random) {
        ItemStack stack = new ItemStack(Items.ENCHANTED_BOOK);
        try {
            HolderLookup.RegistryLookup<Enchantment> registry =
                    villager.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
            List<Holder.Reference<Enchantment>> allEnchantments = registry.listElements().toList();
            // With an empty registry no draw is made and the book is returned without an
            // enchantment.
            if (!allEnchantments.isEmpty()) {
                Holder.Reference<Enchantment> randomEnchant =
                        allEnchantments.get(random.nextInt(allEnchantments.size()));
                stack.enchant(randomEnchant, randomEnchant.value().getMaxLevel());
            }
        } catch (Exception ignored) {}
        return stack;
    }

    /**
     * Draws from the undyed terracotta plus one dyed terracotta per DyeColor. With sixteen dye
     * colours there are 17 entries, each picked with equal chance.
     */
    @Unique
    private ItemStack heroOfTheVillagePlus$getRandomTerracotta(
            RandomSource random, int count) {
        DyeColor[] colors = DyeColor.values();
        // Index 0 is the undyed block, so the dyed entries are shifted up by one.
        Item[] terracottas = new Item[colors.length + 1];
        terracottas[0] = Items.TERRACOTTA;
        for (int i = 0; i < colors.length; i++) {
            terracottas[i + 1] = Items.DYED_TERRACOTTA.pick(colors[i]);
        }
        return new ItemStack(terracottas[random.nextInt(terracottas.length)], count);
    }

    /**
     * Stained glass in a colour drawn uniformly from DyeColor.values(), returned as count blocks.
     */
    @Unique
    private ItemStack heroOfTheVillagePlus$getRandomStainedGlass(
            RandomSource random, int count) {
        DyeColor[] colors = DyeColor.values();
        return new ItemStack(Items.STAINED_GLASS.pick(
                colors[random.nextInt(colors.length)]), count);
    }

    /**
     * Concrete in a uniformly drawn colour, returned as count blocks.
     */
    @Unique
    private ItemStack heroOfTheVillagePlus$getRandomConcrete(
            RandomSource random, int count) {
        DyeColor[] colors = DyeColor.values();
        return new ItemStack(Items.CONCRETE.pick(
                colors[random.nextInt(colors.length)]), count);
    }

    /**
     * Wool in a colour drawn uniformly from every DyeColor value, the same way the other wool
     * helper draws.
     */
    @Unique
    private ItemStack heroOfTheVillagePlus$getRandomWoolFirstHalf(
            RandomSource random, int count) {
        DyeColor[] colors = DyeColor.values();
        return new ItemStack(Items.WOOL.pick(
                colors[random.nextInt(colors.length)]), count);
    }

    /**
     * Wool in a colour drawn uniformly from every DyeColor value. This one is used for the third
     * shepherd tier.
     */
    @Unique
    private ItemStack heroOfTheVillagePlus$getRandomWoolSecondHalf(
            RandomSource random, int count) {
        DyeColor[] colors = DyeColor.values();
        return new ItemStack(Items.WOOL.pick(
                colors[random.nextInt(colors.length)]), count);
    }

    /**
     * Carpet in a uniformly drawn colour, returned as count items.
     */
    @Unique
    private ItemStack heroOfTheVillagePlus$getRandomCarpet(
            RandomSource random, int count) {
        DyeColor[] colors = DyeColor.values();
        return new ItemStack(Items.CARPET.pick(
                colors[random.nextInt(colors.length)]), count);
    }

    /**
     * Shears with efficiency V, unbreaking III and mending I. No random draw is made, so the draws
     * for later tiers do not shift.
     */
    @Unique
    private ItemStack heroOfTheVillagePlus$createShepherdShears(
            Villager villager) {
        ItemStack stack = new ItemStack(Items.SHEARS);
        try {
            heroOfTheVillagePlus$enchant(villager, stack, "efficiency", 5);
            heroOfTheVillagePlus$enchant(villager, stack, "unbreaking", 3);
            heroOfTheVillagePlus$enchant(villager, stack, "mending", 1);
        } catch (Exception ignored) {}
        return stack;
    }

    @Unique
    private ItemStack heroOfTheVillagePlus$createEnchantedTool(
            Villager villager,
            Item toolItem,
            RandomSource random) {
        ItemStack stack = new ItemStack(toolItem);
        try {
            heroOfTheVillagePlus$enchant(villager, stack, "efficiency", 5);
            heroOfTheVillagePlus$enchant(villager, stack, "unbreaking", 3);
            heroOfTheVillagePlus$enchant(villager, stack, "mending", 1);
            if (random.nextBoolean()) {
                heroOfTheVillagePlus$enchant(villager, stack, "fortune", 3);
            } else {
                heroOfTheVillagePlus$enchant(villager, stack, "silk_touch", 1);
            }
        } catch (Exception ignored) {}
        return stack;
    }

    /**
     * Diamond sword with seven fixed enchantments and no random draw. If any lookup fails, the
     * enchantments applied before it remain.
     */
    @Unique
    private ItemStack heroOfTheVillagePlus$createWeaponsmithSword(
            Villager villager) {
        ItemStack stack = new ItemStack(Items.DIAMOND_SWORD);
        try {
            heroOfTheVillagePlus$enchant(villager, stack, "sharpness", 5);
            heroOfTheVillagePlus$enchant(villager, stack, "fire_aspect", 2);
            heroOfTheVillagePlus$enchant(villager, stack, "knockback", 2);
            heroOfTheVillagePlus$enchant(villager, stack, "looting", 3);
            heroOfTheVillagePlus$enchant(villager, stack, "sweeping_edge", 3);
            heroOfTheVillagePlus$enchant(villager, stack, "unbreaking", 3);
            heroOfTheVillagePlus$enchant(villager, stack, "mending", 1);
        } catch (Exception ignored) {}
        return stack;
    }
}
