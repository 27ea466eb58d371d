/*
 * Tests happy ghast parking against an in-memory game. Each test builds a level, a player and a
 * ghast equipped with a red harness. use() sets sneaking and interacts with that ghast, park()
 * sneak-clicks and ticks once, and stillAfter() ticks the ghast and reads method_71617, which the
 * tests expect to be true while parked. HappyGhastConfig keeps its settings in static fields, so
 * every test changes them directly and the after-each method puts the defaults back. The config
 * file tests write the real file in the loader's config directory and delete it or save defaults
 * afterwards.
 */
package com.renvotro.dev.happy_ghast_parking;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.renvotro.dev.happy_ghast_parking.config.HappyGhastConfig;
import com.terraformersmc.modmenu.ModMenu;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import me.shedaniel.clothconfig2.impl.ConfigEntry;
import me.shedaniel.clothconfig2.impl.ConfigScreen;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

public class HappyGhastParkingTest {
    final class_3218 level = new class_3218();
    final class_3222 player = new class_3222(level);
    final class_11187 ghast = harnessed();

    class_11187 harnessed() {
        class_11187 ghast = new class_11187(level);
        // The harness goes into slot class_1304.field_48824. Tests that build a ghast without this
        // call get the vanilla interaction instead of parking.
        ghast.equip(class_1304.field_48824, new class_1799(class_1802.RED_HARNESS));
        return ghast;
    }

    @AfterEach
    void defaults() {
        HappyGhastConfig.rideSpeedMultiplier = 1.0f;
        HappyGhastConfig.playSound = true;
        HappyGhastConfig.showParticles = true;
        HappyGhastConfig.showMessage = false;
        HappyGhastConfig.invulnerableWhenParked = false;
        HappyGhastConfig.glowingWhenParked = false;
    }

    class_1269 use(boolean sneaking, class_1268 hand) {
        player.sneaking = sneaking;
        return player.interact(ghast, hand);
    }

    /** Parks the ghast and lets one tick pass. */
    void park() {
        use(true, class_1268.field_5808);
        ghast.method_5773();
    }

    boolean stillAfter(int ticks) {
        for (int i = 0; i < ticks; i++) ghast.method_5773();
        return ghast.method_71617();
    }

    @Test
    void loadWritesTheDefaultsOrReadsTheFile() throws Exception {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("happy_ghast_parking.json");
        // With the file removed, running the main entrypoints writes the defaults. Parsing both
        // sides as JSON, where the lenient parser accepts the unquoted keys, makes spacing and key
        // order irrelevant.
        Files.deleteIfExists(file);
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        assertEquals(JsonParser.parseString("{rideSpeedMultiplier: 1.0, playSound: true, showParticles: true, showMessage: false,"
                + " invulnerableWhenParked: false, glowingWhenParked: false}"), JsonParser.parseString(Files.readString(file)));

        // Only two keys are given. Both are applied, and the four absent keys keep their current
        // values because the data class starts from the static fields.
        Files.writeString(file, "{\"showMessage\": true, \"rideSpeedMultiplier\": 3}");
        HappyGhastConfig.load();
        assertTrue(HappyGhastConfig.showMessage);
        assertEquals(3f, HappyGhastConfig.rideSpeedMultiplier);
        // a file broken by hand keeps the values in place
        Files.writeString(file, "{\"showMessage\": false,");
        // The truncated file causes a parse error that load only prints, so showMessage keeps the
        // true set just before.
        HappyGhastConfig.load();
        assertTrue(HappyGhastConfig.showMessage);
        Files.delete(file);
    }

    @Test
    void sneakingWithAnEmptyHandTogglesParking() {
        // A sneaking main-hand click parks the ghast and returns field_5812 without mounting it.
        // It plays one sound, spawns 20 particles and shows no message by default.
        assertSame(class_1269.field_5812, use(true, class_1268.field_5808));
        assertNull(ghast.rider);
        assertTrue(stillAfter(1));
        assertEquals(List.of(class_3417.field_59657), level.sounds);
        assertEquals(20, level.particles.size());
        assertTrue(player.actionBar.isEmpty());

        HappyGhastConfig.showMessage = true;
        HappyGhastConfig.playSound = false;
        // Unparking shows the action-bar message. With playSound off no second sound is recorded,
        // and the particle total stays at 20.
        assertSame(class_1269.field_5812, use(true, class_1268.field_5808));
        assertEquals("Happy Ghast Unparked", player.actionBar.get(0).getString());
        assertEquals(1, level.sounds.size());
        assertEquals(20, level.particles.size());
        assertFalse(stillAfter(10));

        use(true, class_1268.field_5808);
        assertEquals("Happy Ghast Parked", player.actionBar.get(1).getString());
    }

    @Test
    void offHandBabiesAndUnharnessedGhastsGetTheVanillaInteraction() {
        // The off hand mounts the player instead of parking. A baby ghast and one without a
        // harness return field_5811, and none of the three is parked.
        assertSame(class_1269.field_5812, use(true, class_1268.OFF_HAND));
        assertSame(player, ghast.rider);
        assertFalse(stillAfter(1));

        ghast.baby = true;
        assertSame(class_1269.field_5811, use(true, class_1268.field_5808));
        assertFalse(stillAfter(1));

        class_11187 bare = new class_11187(level);
        assertSame(class_1269.field_5811, player.interact(bare, class_1268.field_5808));
        assertFalse(stillAfter(1));
    }

    @Test
    void aPlainClickUnparksThenMounts() {
        park();
        // On a parked ghast, a plain click both unparks and mounts, playing the unpark sound and
        // then a second one.
        assertSame(class_1269.field_5812, use(false, class_1268.field_5808));
        assertSame(player, ghast.rider);
        assertEquals(List.of(class_3417.field_59657, class_3417.field_59656), level.sounds);
        assertFalse(stillAfter(10));
    }

    @Test
    void aParkedGhastStaysStill() {
        park();
        assertTrue(stillAfter(100));
    }

    @Test
    void riderInputIsScaledByTheSpeedMultiplier() {
        HappyGhastConfig.rideSpeedMultiplier = 2.5f;
        // Rider input is multiplied by rideSpeedMultiplier on x and z: (1, 0, 2) at 2.5 gives
        // (2.5, 0, 5).
        class_243 movement = ghast.controlledMovement(new class_243(1, 0, 2));
        assertEquals(2.5, movement.field_1352, 1e-6);
        assertEquals(5.0, movement.field_1350, 1e-6);
    }

    @Test
    void parkingIsSavedAndLoaded() {
        // The parked flag is saved as the integer 1 or 0 under happy_ghast_parked.
        assertEquals(0, ghast.save().get("happy_ghast_parked"));
        park();
        Map<String, Object> saved = ghast.save();
        assertEquals(1, saved.get("happy_ghast_parked"));

        class_11187 loaded = harnessed();
        // A newly built harnessed ghast loaded from the saved map is parked after one tick.
        // Loading an empty map clears the flag, and the ghast is no longer held still after 11
        // ticks.
        loaded.load(saved);
        loaded.method_5773();
        assertTrue(loaded.method_71617());
        loaded.load(Map.of());
        for (int i = 0; i < 11; i++) loaded.method_5773();
        assertFalse(loaded.method_71617());
    }

    @Test
    void aParkedGhastGlowsInItsHarnessColour() {
        park();
        // With glowingWhenParked off, a parked ghast does not glow and its colour is 0xFFFFFF.
        assertFalse(ghast.method_5851());
        assertEquals(0xFFFFFF, ghast.method_22861());

        HappyGhastConfig.glowingWhenParked = true;
        assertTrue(ghast.method_5851());
        // With glowing on, the red harness gives 0xB02E26. A non-harness item or an empty slot
        // falls back to 0xFFFFFF.
        assertEquals(0xB02E26, ghast.method_22861());
        ghast.equip(class_1304.field_48824, new class_1799(class_1802.field_20414));
        assertEquals(0xFFFFFF, ghast.method_22861());
        ghast.equip(class_1304.field_48824, class_1799.EMPTY);
        assertEquals(0xFFFFFF, ghast.method_22861());
    }

    @Test
    void aParkedGhastCanBeMadeInvulnerable() {
        park();
        class_1282 source = level.method_48963().method_48827();
        HappyGhastConfig.invulnerableWhenParked = true;
        // While parked and invulnerable, 5 damage is refused and health stays at 20. With the
        // option off, the same hit lands and health drops to 15.
        assertFalse(ghast.method_64397(level, source, 5));
        assertEquals(20, ghast.health);
        HappyGhastConfig.invulnerableWhenParked = false;
        assertTrue(ghast.method_64397(level, source, 5));
        assertEquals(15, ghast.health);
    }

    @Test
    @SuppressWarnings("unchecked")
    void configScreenHasASpeedSliderAndFiveToggles() throws Exception {
        ConfigScreen screen = (ConfigScreen) ModMenu.openConfigScreen("happy_ghast_parking", null);
        assertEquals("Happy Ghast Parking", screen.title.getString());
        ConfigEntry<Integer> speed = (ConfigEntry<Integer>) screen.entries.get(0);
        // The speed slider works in whole percent from 100 to 1000, with a default of 100, and its
        // label adds a percent sign. The five toggles that follow keep the field defaults in
        // declaration order.
        assertEquals(List.of(100, 1000, 100), List.of(speed.min, speed.max, speed.defaultValue));
        assertEquals("250%", speed.textGetter.apply(250).getString());
        assertEquals(List.of(true, true, false, false, false), screen.entries.stream().skip(1).map(e -> e.defaultValue).toList());
        assertEquals("Glowing when parked", screen.entries.get(5).name.getString());

        // On save, a slider value of 250 becomes a multiplier of 2.5, and the file is rewritten
        // with both changed values.
        speed.value = 250;
        ((ConfigEntry<Boolean>) screen.entries.get(5)).value = true;
        screen.save();
        assertEquals(2.5f, HappyGhastConfig.rideSpeedMultiplier);
        assertTrue(HappyGhastConfig.glowingWhenParked);
        String file = Files.readString(FabricLoader.getInstance().getConfigDir().resolve("happy_ghast_parking.json"));
        assertTrue(file.contains("\"rideSpeedMultiplier\": 2.5") && file.contains("\"glowingWhenParked\": true"), file);
        // Resets the static fields and then saves, so the file on disk is back to defaults for
        // later tests.
        defaults();
        HappyGhastConfig.save();
    }
}
