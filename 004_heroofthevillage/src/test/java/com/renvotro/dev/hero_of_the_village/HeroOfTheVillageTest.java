/*
 * Tests for Hero of the Village Plus build small trading scenes from a shared level and player,
 * helper methods that create villagers by profession and level, plain offers and the hero effect,
 * then assert on offer result counts, offer strings, draw calls and config values. The
 * HeroOfTheVillagePlusConfig singleton is changed in place by several tests, so the @AfterEach
 * method puts its three options back after each one. Coverage runs from loading the JSON5 config,
 * through bonus counts that revert when trading stops and master-level exclusive offers with their
 * preconditions, to the trading screen and the Mod Menu config screen.
 */
package com.renvotro.dev.hero_of_the_village;

import static org.junit.jupiter.api.Assertions.*;

import com.renvotro.dev.hero_of_the_village.config.HeroOfTheVillagePlusConfig;
import com.terraformersmc.modmenu.ModMenu;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import me.shedaniel.autoconfig.gui.ConfigScreen;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.npc.villager.VillagerData;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

public class HeroOfTheVillageTest {
    final ServerLevel level = new ServerLevel();
    final Player player = new Player(level);

    @AfterEach
    void defaults() {
        HeroOfTheVillagePlusConfig config = HeroOfTheVillagePlusConfig.get();
        config.enableBonusTrades = true;
        config.enableExclusiveTrades = true;
        config.bonusMultiplierPercentage = 100;
    }

    /**
     * The profession is looked up by its vanilla-namespace id, so "armorer" becomes
     * minecraft:armorer; getOrThrow makes an unknown id fail the test instead of producing a
     * villager with no profession.
     */
    Villager villager(String profession, int villagerLevel) {
        Villager villager = new Villager(level);
        villager.setVillagerData(new VillagerData(BuiltInRegistries.VILLAGER_PROFESSION.getOrThrow(
                ResourceKey.create(Registries.VILLAGER_PROFESSION, Identifier.withDefaultNamespace(profession))), villagerLevel));
        return villager;
    }

    /**
     * Every plain offer gets 12 max uses, 1 experience and a 0.05 price multiplier; only the cost
     * and result vary between them.
     */
    static MerchantOffer offer(Item cost, int costCount, Item result, int resultCount) {
        return new MerchantOffer(new ItemCost(cost, costCount), new ItemStack(result, resultCount), 12, 1, 0.05f);
    }

    /**
     * Lasts 1000 ticks; amplifier 0 is effect level I, so an amplifier of 2 is level III and 4 is
     * level V.
     */
    void hero(Player player, int amplifier) {
        player.addEffect(new MobEffectInstance(MobEffects.HERO_OF_THE_VILLAGE, 1000, amplifier));
    }

    /**
     * Result stack sizes of the offers in list order, the shape every bonus assertion compares
     * against.
     */
    List<Integer> results(Villager villager) {
        return villager.getOffers().stream().map(o -> o.getResult().getCount()).toList();
    }

    @Test
    void loadingReadsOrWritesTheJson5Config() throws Exception {
        // Writes a file that sets two options, runs all main entrypoints so the mod reads it, then
        // deletes it and initializes again, which must write a fresh file with defaults.
        Path file = FabricLoader.getInstance().getConfigDir().resolve("hero_of_the_village.json5");
        Files.writeString(file, "{ enableBonusTrades: false, bonusMultiplierPercentage: 50 }");
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // stderr is captured across both initializations and restored in finally, so a failing
        // assertion inside the try doesn't leave System.err redirected.
        System.setErr(new PrintStream(log, true));
        try {
            FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
            assertFalse(HeroOfTheVillagePlusConfig.get().enableBonusTrades);
            assertEquals(50, HeroOfTheVillagePlusConfig.get().bonusMultiplierPercentage);
            Files.delete(file);
            FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("Initializing Hero of the Village Plus..."));
        assertTrue(HeroOfTheVillagePlusConfig.get().enableBonusTrades);
        // The match depends on the writer's exact output: quoted keys and one space after the
        // colon.
        assertTrue(Files.readString(file).contains("\"bonusMultiplierPercentage\": 100"));
    }

    @Test
    void aHeroGetsBonusItemsOnOneEmeraldTradesUntilTradingStops() {
        Villager villager = villager("farmer", 1);
        villager.getOffers().addAll(List.of(offer(Items.EMERALD, 1, Items.BREAD, 16), offer(Items.WHEAT, 1, Items.EMERALD, 1),
                offer(Items.EMERALD, 1, Items.DIAMOND_SWORD, 1), offer(Items.EMERALD, 2, Items.BREAD, 16), offer(Items.EMERALD, 1, Items.BREAD, 62)));
        // Without the effect, interacting changes no counts.
        player.interactOn(villager, InteractionHand.MAIN_HAND);
        assertEquals(List.of(16, 1, 1, 16, 62), results(villager));

        hero(player, 2);
        player.interactOn(villager, InteractionHand.MAIN_HAND);
        // (0.30 + 2 x 0.0625) x 16 = 6.8: six more; a single emerald still gains one; unstackable, two-emerald: none; capped at 64
        assertEquals(List.of(22, 2, 1, 16, 64), results(villager));
        MerchantOffer bread = villager.getOffers().get(0);
        // getResult returns one boosted stack, while assemble hands out a new stack with the
        // boosted count, so taking a trade never touches the offer's own stack.
        assertSame(bread.getResult(), bread.getResult());
        assertEquals(22, bread.assemble().getCount());
        assertNotSame(bread.getResult(), bread.assemble());

        // Ending the trade restores every original count, and stacks assembled afterwards use the
        // original count too.
        villager.stopTrading();
        assertEquals(List.of(16, 1, 1, 16, 62), results(villager));
        assertEquals(16, bread.assemble().getCount());
    }

    List<String> exclusives(Villager villager) {
        // Each offer becomes "costCount itemId maxUses priceMultiplier", e.g. "7
        // minecraft:netherite_upgrade_smithing_template 3 0.0", so whole offers compare by regex
        // or equality.
        return villager.getOffers().stream().map(o -> o.getBaseCostA().getCount() + " " + BuiltInRegistries.ITEM.getKey(o.getResult().getItem())
                + " " + o.getMaxUses() + " " + o.getPriceMultiplier()).toList();
    }

    @Test
    void masterVillagersOfferAHeroExclusiveTrades() {
        // At amplifier 1 a level-5 armorer has exactly two offers: a template costing 5 to 10 and
        // diamond boots costing 20 to 30, each with 3 uses and a 0.0 multiplier.
        hero(player, 1);
        Villager armorer = villager("armorer", 5);
        player.interactOn(armorer, InteractionHand.MAIN_HAND);
        List<String> offers = exclusives(armorer);
        assertEquals(2, offers.size());
        assertTrue(offers.get(0).matches("([5-9]|10) minecraft:netherite_upgrade_smithing_template 3 0.0"), offers.get(0));
        assertTrue(offers.get(1).matches("(2\\d|30) minecraft:diamond_boots 3 0.0"), offers.get(1));
        ItemStack boots = armorer.getOffers().get(1).getResult();
        // Scans the whole enchantment registry for levels above zero, since the boots must carry
        // exactly one enchantment drawn from three.
        List<String> enchantments = BuiltInRegistries.ENCHANTMENT.listElements().filter(e -> boots.getEnchantmentLevel(e) > 0)
                .map(e -> BuiltInRegistries.ENCHANTMENT.getKey(e.value()).getPath()).toList();
        assertEquals(1, enchantments.size(), enchantments.toString());
        assertTrue(List.of("protection", "mending", "unbreaking").contains(enchantments.get(0)), enchantments.get(0));

        // trading again replaces them with the same offers, their uses kept
        for (int i = 0; i < 3; i++) armorer.getOffers().get(0).increaseUses();
        armorer.stopTrading();
        player.interactOn(armorer, InteractionHand.MAIN_HAND);
        assertEquals(offers, exclusives(armorer));
        assertEquals(3, armorer.getOffers().get(0).getUses());

        // A level-V hero (amplifier 4) sees five offers whose first two match the earlier list, so
        // the extra offers come after the existing ones.
        Player greatHero = new Player(level);
        hero(greatHero, 4);
        greatHero.interactOn(armorer, InteractionHand.MAIN_HAND);
        assertEquals(5, armorer.getOffers().size());
        assertEquals(offers, exclusives(armorer).subList(0, 2));
    }

    @Test
    void exclusiveTradesNeedAMasterAKnownProfessionAndTheOption() {
        // Neither a level-4 armorer nor a level-5 nitwit gets offers, even for the strongest hero;
        // with the option off, a master armorer gets none either.
        hero(player, 4);
        for (Villager villager : List.of(villager("armorer", 4), villager("nitwit", 5))) {
            player.interactOn(villager, InteractionHand.MAIN_HAND);
            assertTrue(villager.getOffers().isEmpty());
        }
        HeroOfTheVillagePlusConfig.get().enableExclusiveTrades = false;
        Villager armorer = villager("armorer", 5);
        player.interactOn(armorer, InteractionHand.MAIN_HAND);
        assertTrue(armorer.getOffers().isEmpty());
    }

    @Test
    void theTradingScreenMarksExclusivesAndStrikesThroughBonusCounts() {
        // A hero at amplifier 0 sees one exclusive offer (3 max uses, 0.0 multiplier) and one
        // bread offer; the recorded draw calls are compared.
        LocalPlayer local = new LocalPlayer(new Level());
        hero(local, 0);
        MerchantOffers offers = new MerchantOffers();
        offers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 20), new ItemStack(Items.DIAMOND_BOOTS), 3, 5, 0.0f));
        offers.add(offer(Items.EMERALD, 1, Items.BREAD, 16));
        local.containerMenu = new MerchantMenu(offers);
        Minecraft.getInstance().player = local;
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        new MerchantScreen((MerchantMenu) local.containerMenu).extractContents(graphics, 0, 0, 0);
        // The exclusive row gets a fill behind it, and the bread shows 16 struck through next to
        // 20, since 0.30 x 16 = 4.8 adds four.
        assertEquals(List.of("fill 1 17 87 36 3300ff00", "decorations 68 18 1",
                "decorations 54 38 \"16\"", "sprite minecraft:container/villager/discount_strikethrough 61 50", "decorations 68 38 \"20\""), graphics.calls);
    }

    @Test
    void configScreenEditsTheThreeOptionsAndSaves() throws Exception {
        Screen parent = new Screen();
        ConfigScreen screen = (ConfigScreen) ModMenu.openConfigScreen("hero_of_the_village", parent);
        assertSame(parent, screen.parent);
        assertEquals("Hero of the Village Plus", screen.title);
        assertEquals(List.of("Bonus trades", "Exclusive trades", "Bonus multiplier (%)"), screen.entries.stream().map(e -> e.name).toList());
        assertEquals(List.of(true, true, 100), screen.entries.stream().map(e -> e.defaultValue).toList());
        ConfigScreen.Entry percentage = screen.entries.get(2);
        assertArrayEquals(new long[] {0, 500}, percentage.bounds);
        assertTrue(screen.entries.stream().noneMatch(e -> e.tooltip.startsWith("text.autoconfig")));

        // Saving writes the edited value to the singleton and to the file.
        percentage.value = 250;
        screen.save();
        assertEquals(250, HeroOfTheVillagePlusConfig.get().bonusMultiplierPercentage);
        Path file = FabricLoader.getInstance().getConfigDir().resolve("hero_of_the_village.json5");
        assertTrue(Files.readString(file).contains("\"bonusMultiplierPercentage\": 250"));
        // defaults() only resets the in-memory values; saving again rewrites the file so it no
        // longer holds 250.
        defaults();
        me.shedaniel.autoconfig.AutoConfig.getConfigHolder(HeroOfTheVillagePlusConfig.class).save();
    }
}
