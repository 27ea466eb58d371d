/*
 * Tests for Permanent Baby Villagers share a level, a player and a baby villager, and use a give()
 * helper that puts two of an item in hand and interacts. A golden dandelion on a baby must take
 * one item (none in creative), play an eat sound and seven happy-villager particles, and set age
 * to -24000, after which ticking never changes the age. Adults, other items and client-side worlds
 * keep vanilla behaviour, and the IsPermanentBaby flag must survive save and load.
 */
package com.renvotro.dev.permanent_baby_villagers;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.loading.FMLLoader;

import org.junit.jupiter.api.Test;

public class PermanentBabyVillagersTest {
    final ServerLevel level = new ServerLevel();
    final Player player = new Player(level);
    final Villager villager = baby(level);

    static Villager baby(Level level) {
        Villager villager = new Villager(level);
        // Age -100 grows up within 100 ticks, so ageAfter(villager, 200) tells the cases apart: 0
        // for a normal baby, -24000 for a permanent one.
        villager.setAge(-100);
        return villager;
    }

    static InteractionResult give(Player player, Item item, Villager villager) {
        // Two items go in hand so a consumed item shows as 1 left and an untouched stack as 2.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, 2));
        return player.interactOn(villager, InteractionHand.MAIN_HAND);
    }

    int heldCount() {
        return player.getItemInHand(InteractionHand.MAIN_HAND).getCount();
    }

    static int ageAfter(Villager villager, int ticks) {
        for (int i = 0; i < ticks; i++) villager.tick();
        return villager.getAge();
    }

    @Test
    void theModIsConstructedAndItsMixinApplied() {
        assertEquals(List.of("permanent_baby_villagers"), FMLLoader.getCurrent().mods.stream().map(ModContainer::getModId).toList());
        // A plain villager's save data already carries IsPermanentBaby as false, which shows the
        // added field is in place.
        assertEquals(false, new Villager(level).save().get("IsPermanentBaby"));
    }

    @Test
    void aGoldenDandelionMakesABabyPermanent() {
        assertSame(InteractionResult.SUCCESS, give(player, Items.GOLDEN_DANDELION, villager));
        assertEquals(1, heldCount());
        assertEquals(List.of(SoundEvents.GENERIC_EAT.value()), level.sounds);
        assertEquals(7, level.particles.stream().filter(p -> p == ParticleTypes.HAPPY_VILLAGER).count());
        assertEquals(-24000, villager.getAge());

        // In creative the dandelion is not taken, so the count stays at 2.
        player.creative = true;
        give(player, Items.GOLDEN_DANDELION, baby(level));
        assertEquals(2, heldCount());
    }

    @Test
    void adultsAndOtherItemsGetTheVanillaInteraction() {
        Villager adult = new Villager(level);
        // An adult takes the vanilla path: trading starts with the player, the dandelion stays and
        // no flag is saved.
        assertSame(InteractionResult.SUCCESS, give(player, Items.GOLDEN_DANDELION, adult));
        assertSame(player, adult.tradingPlayer);
        assertEquals(2, heldCount());
        assertEquals(false, adult.save().get("IsPermanentBaby"));

        // Wheat on a baby passes without taking the item or touching the age.
        assertSame(InteractionResult.PASS, give(player, Items.WHEAT, villager));
        assertEquals(2, heldCount());
        assertEquals(-100, villager.getAge());
    }

    @Test
    void aPermanentBabyNeverGrowsUp() {
        give(player, Items.GOLDEN_DANDELION, villager);
        assertEquals(-24000, ageAfter(villager, 200));
        assertEquals(0, ageAfter(baby(level), 200));
    }

    @Test
    void permanenceIsSavedAndLoaded() {
        give(player, Items.GOLDEN_DANDELION, villager);
        Map<String, Object> saved = villager.save();
        assertEquals(true, saved.get("IsPermanentBaby"));

        // loaded starts as a fresh -100 baby, so staying at -24000 shows the loaded data stopped
        // growth; a map without the key leaves a normal baby that reaches 0.
        Villager loaded = baby(level);
        loaded.load(saved);
        assertEquals(-24000, ageAfter(loaded, 200));
        Villager missingKey = baby(level);
        missingKey.load(Map.of());
        assertEquals(0, ageAfter(missingKey, 200));
    }

    @Test
    void onTheClientTheDandelionIsTakenButNoFlagIsSet() {
        // On a client-side level the interaction still succeeds and takes a dandelion, but no
        // flag, sound or age change follows.
        Level client = new Level();
        client.clientSide = true;
        Player clientPlayer = new Player(client);
        Villager clientBaby = baby(client);
        assertSame(InteractionResult.SUCCESS, give(clientPlayer, Items.GOLDEN_DANDELION, clientBaby));
        assertEquals(1, clientPlayer.getItemInHand(InteractionHand.MAIN_HAND).getCount());
        assertEquals(false, clientBaby.save().get("IsPermanentBaby"));
        assertTrue(client.sounds.isEmpty());
        assertEquals(-100, clientBaby.getAge());
    }
}
