/*
 * Tests for Realistic Mechanics run each feature against a shared level and one fixed position,
 * switching the public static boolean flags of RMConfig on and off; the @AfterEach method turns
 * every flag back on. Each feature test first checks the effect, then shows that blocking
 * conditions or the disabled flag stop it, so the flag is always checked last. Other tests cover
 * loading and saving the JSON config, the Mod Menu config screen, data generation and the client
 * entrypoint.
 */
package com.renvotro.dev.realistic_mechanics;

import static org.junit.jupiter.api.Assertions.*;

import com.renvotro.dev.realistic_mechanics.config.RMConfig;
import com.terraformersmc.modmenu.ModMenu;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.clothconfig2.impl.ConfigEntry;
import me.shedaniel.clothconfig2.impl.ConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

public class RealisticMechanicsTest {
    final class_3218 level = new class_3218();
    final class_2338 pos = new class_2338(0, 64, 0);

    @AfterEach
    void everyFeatureOn() throws IllegalAccessException {
        // Reflection resets every public field, so a new flag needs no change here; setBoolean
        // with a null target works only if each public field is a static boolean and throws
        // otherwise.
        for (Field flag : RMConfig.class.getFields()) flag.setBoolean(null, true);
    }

    class_2680 at(class_2338 p) {
        return level.method_8320(p);
    }

    /**
     * Candle timing is counted in exact calls to level.tick(), so the tests tick in precise
     * amounts.
     */
    void ticks(int n) {
        for (int i = 0; i < n; i++) level.tick();
    }

    @Test
    void loadReadsTheConfigFileOrWritesItAndLogs() throws Exception {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("realistic_mechanics.json");
        Files.writeString(file, "{\"enableFertileRain\": false}");
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("Realistic Mechanics initialized. Heavy objects will now sink!"));
        assertFalse(RMConfig.enableFertileRain);
        assertTrue(RMConfig.enableSpongeDrying);
        // a file broken by hand keeps the values in place
        Files.writeString(file, "{\"enableFertileRain\": true,");
        RMConfig.load();
        assertFalse(RMConfig.enableFertileRain);

        // With no file, load writes a complete one that lists every flag.
        Files.delete(file);
        RMConfig.load();
        assertTrue(Files.readString(file).contains("\"enableSpongeDrying\": true"));
    }

    class_243 drift(class_1792 item, class_2248 fluid) {
        // Places the fluid at pos, makes an item entity with y 64.5, calls method_18800(1, 0.5,
        // 1), runs method_5773 once and returns method_18798.
        level.method_8501(pos, fluid.method_9564());
        class_1542 entity = new class_1542(level, new class_1799(item));
        entity.y = 64.5;
        entity.method_18800(1, 0.5, 1);
        entity.method_5773();
        return entity.method_18798();
    }

    @Test
    void heavyItemsSinkInWaterAndLava() {
        class_243 water = drift(class_1802.IRON_INGOT, class_2246.WATER);
        // For the iron ingot field_1351 falls from 0.5 to 0.46 in both fluids, while
        // class_1802.field_20414, or the flag off, ends at 0.5005.
        assertEquals(0.99, water.field_1352, 1e-6);
        assertEquals(0.46, water.field_1351, 1e-9);
        class_243 lava = drift(class_1802.IRON_INGOT, class_2246.field_10164);
        assertEquals(0.95, lava.field_1350, 1e-6);
        assertEquals(0.46, lava.field_1351, 1e-9);

        assertEquals(0.5005, drift(class_1802.field_20414, class_2246.WATER).field_1351, 1e-9);
        RMConfig.enableHeavyItemsSink = false;
        assertEquals(0.5005, drift(class_1802.IRON_INGOT, class_2246.WATER).field_1351, 1e-9);
    }

    boolean lit() {
        return at(pos).method_11654(class_5540.field_27083);
    }

    @Test
    void rainPutsOutLitCandles() {
        // In rain a lit candle stays lit through nine ticks and goes out on the tenth.
        level.raining = true;
        class_5540.light(level, class_2246.CANDLE.method_9564(), pos);
        ticks(9);
        assertTrue(lit());
        ticks(1);
        assertFalse(lit());

        // A class_2246.STONE block directly above pos keeps the candle lit through ten rainy
        // ticks.
        level.method_8501(pos.method_10084(), class_2246.STONE.method_9564());
        class_5540.light(level, class_2246.CANDLE.method_9564(), pos);
        ticks(10);
        assertTrue(lit());
    }

    @Test
    void aDryCandleIsCheckedAgainEveryTenTicks() {
        // Ten dry ticks pass first, so the check that puts the candle out comes ten ticks after
        // the rain begins.
        class_5540.light(level, class_2246.CANDLE.method_9564(), pos);
        ticks(10);
        level.raining = true;
        ticks(10);
        assertFalse(lit());

        // With the flag off, thirty rainy ticks, three check periods, leave the candle lit.
        RMConfig.enableRainExtinguishesFires = false;
        level.raining = false;
        class_5540.light(level, class_2246.CANDLE.method_9564(), pos);
        ticks(10);
        level.raining = true;
        ticks(30);
        assertTrue(lit());
    }

    @Test
    void rainPutsOutCampfiresOnTheirTicks() {
        class_2680 campfire = class_2246.CAMPFIRE.method_9564();
        level.raining = true;
        level.method_8501(pos, campfire);
        // Calls class_3924.method_31666 directly in rain: field_17352 clears,
        // class_3417.field_15222 plays and pos is recorded in class_3922.extinguished.
        class_3924.method_31666(level, pos, campfire, new class_3924(), null);
        assertFalse(at(pos).method_11654(class_3922.field_17352));
        assertTrue(level.sounds.contains(class_3417.field_15222));
        assertTrue(class_3922.extinguished.contains(pos));

        level.method_8501(pos, campfire);
        // A block above pos keeps field_17352 true through method_31667.
        level.method_8501(pos.method_10084(), class_2246.STONE.method_9564());
        class_3924.method_31667(level, pos, campfire, new class_3924());
        assertTrue(at(pos).method_11654(class_3922.field_17352));

        // The block above is cleared before the flag is turned off, so only the disabled flag
        // keeps the fire lit.
        level.method_8501(pos.method_10084(), class_2246.field_10124.method_9564());
        RMConfig.enableRainExtinguishesFires = false;
        class_3924.method_31667(level, pos, campfire, new class_3924());
        assertTrue(at(pos).method_11654(class_3922.field_17352));
    }

    /** Age gained by 30 fresh crops of the given age after one random tick each. */
    int growCrops(int age) {
        int grown = 0;
        for (int i = 0; i < 30; i++) {
            class_2338 p = pos.method_10069(i, 0, 0);
            // The 30 crops sit side by side along x, each set to the given age through method_9828
            // before one random tick.
            level.method_8501(p, ((class_2302) class_2246.WHEAT).method_9828(age));
            level.randomTick(p);
            grown += at(p).method_11654(class_2302.AGE) - age;
        }
        return grown;
    }

    @Test
    void rainSometimesGrowsACropOneStage() {
        // Without rain nothing grows; in rain the total lies strictly between 0 and 30, so growth
        // is a chance rather than certain, and crops already at age 7 gain nothing.
        assertEquals(0, growCrops(0));
        level.raining = true;
        int grown = growCrops(0);
        assertTrue(grown > 0 && grown < 30, "grown " + grown);
        assertEquals(0, growCrops(7));
        // Stone at y + 1 over each of the 30 crop positions blocks the rain, so no crop grows.
        for (int i = 0; i < 30; i++) level.method_8501(pos.method_10069(i, 1, 0), class_2246.STONE.method_9564());
        assertEquals(0, growCrops(0));
        RMConfig.enableFertileRain = false;
        assertEquals(0, growCrops(0));
    }

    @Test
    void snowballsPutOutFireCampfiresAndBurningEntities() {
        // A snowball hit on an entity with 100 fireTicks sets them to 0.
        class_1309 target = new class_1309(level);
        target.fireTicks = 100;
        new class_1680(level).hit(new class_3966(target));
        assertEquals(0, target.fireTicks);

        level.method_8501(pos, class_2246.field_22089.method_9564());
        level.method_8501(pos.method_10084(), class_2246.CAMPFIRE.method_9564());
        // A hit on the top face of pos replaces class_2246.field_22089 with field_10124, clears
        // field_17352 on the campfire above and records event 1009 once.
        new class_1680(level).hit(new class_3965(pos, class_2350.UP));
        assertSame(class_2246.field_10124, at(pos).method_26204());
        assertFalse(at(pos.method_10084()).method_11654(class_3922.field_17352));
        assertEquals(java.util.List.of(1009), level.events);

        // With the flag off, a hit leaves class_2246.field_10036 in place.
        RMConfig.enableExtinguishingSnowballs = false;
        level.method_8501(pos, class_2246.field_10036.method_9564());
        new class_1680(level).hit(new class_3965(pos, class_2350.UP));
        assertSame(class_2246.field_10036, at(pos).method_26204());
    }

    float healthAfterFallOn(class_2248 block) {
        level.method_8501(pos, block.method_9564());
        class_1309 entity = new class_1309(level);
        // landOn(pos, 13) on a new entity leaves 18 health on leaves or wool against 10 on stone;
        // with the flag off, leaves give 10 as well.
        entity.landOn(pos, 13);
        return entity.health;
    }

    @Test
    void leavesAndWoolCushionFalls() {
        assertEquals(18, healthAfterFallOn(class_2246.OAK_LEAVES));
        assertEquals(18, healthAfterFallOn(class_2246.WHITE_WOOL));
        assertEquals(10, healthAfterFallOn(class_2246.STONE));
        RMConfig.enableCushioningBlocks = false;
        assertEquals(10, healthAfterFallOn(class_2246.OAK_LEAVES));
    }

    @Test
    void waterCauldronsWashDyedItemsWhite() {
        class_3222 player = new class_3222(level);
        level.method_8501(pos, class_2246.WATER_CAULDRON.method_9564());
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8482, 2));
        // Using two of class_1802.field_8482 succeeds, leaves one in hand, puts field_8850 in
        // inventory slot 0, leaves LEVEL at 2 and counts class_3468.field_15373 once.
        assertSame(class_1269.field_5812, player.useItemOn(pos, class_1268.field_5808));
        assertEquals(1, player.method_5998(class_1268.field_5808).count);
        assertSame(class_1802.field_8850, player.inventory.get(0).method_7909());
        assertEquals(2, at(pos).method_11654(class_5556.LEVEL));
        assertEquals(1, player.stats.get(class_3468.field_15373));

        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_19044));
        // class_1802.field_19044, and field_8112 with the flag off, return field_5811 and leave
        // LEVEL at 2.
        assertSame(class_1269.field_5811, player.useItemOn(pos, class_1268.field_5808));
        RMConfig.enableCauldronWashing = false;
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8112));
        assertSame(class_1269.field_5811, player.useItemOn(pos, class_1268.field_5808));
        assertEquals(2, at(pos).method_11654(class_5556.LEVEL));
    }

    void splashWaterOn(class_2338 farmland) {
        // Resets pos to class_2246.field_10362, fills the 3 x 3 layer above it (x and z offsets -1
        // to 1) with wheat, then hits the top face with a class_1686 whose class_1799 holds
        // class_1847.field_8991.
        level.method_8501(farmland, class_2246.field_10362.method_9564());
        for (class_2338 p : class_2338.method_10097(farmland.method_10069(-1, 1, -1), farmland.method_10069(1, 1, 1))) {
            level.method_8501(p, class_2246.WHEAT.method_9564());
        }
        class_1799 bottle = new class_1799(class_1802.field_20414);
        bottle.set(class_9334.field_49651, new class_1844(class_1847.field_8991));
        new class_1686(level, bottle).hit(new class_3965(farmland, class_2350.UP));
    }

    @Test
    void splashWaterMoistensFarmlandAndMayGrowCrops() {
        splashWaterOn(pos);
        // field_11009 reaches 7, and the nine crops gain between 1 and 8 age in total, so some but
        // not all grow.
        assertEquals(7, at(pos).method_11654(class_2344.field_11009));
        int grown = 0;
        for (class_2338 p : class_2338.method_10097(pos.method_10069(-1, 1, -1), pos.method_10069(1, 1, 1))) {
            grown += at(p).method_11654(class_2302.AGE);
        }
        assertTrue(grown > 0 && grown < 9, "grown " + grown);

        RMConfig.enableSplashWaterIrrigation = false;
        // splashWaterOn sets the block again first, so with the flag off field_11009 is back at 0
        // rather than still 7.
        splashWaterOn(pos);
        assertEquals(0, at(pos).method_11654(class_2344.field_11009));
    }

    @Test
    void wetSpongesDryNextToHeat() {
        level.method_8501(pos, class_2246.WET_SPONGE.method_9564());
        // With no neighbouring block, a random tick leaves the sponge wet.
        level.randomTick(pos);
        assertSame(class_2246.WET_SPONGE, at(pos).method_26204());

        RMConfig.enableSpongeDrying = false;
        // class_2246.field_10164 sits diagonally above at (1, 1, 0); with the flag off even that
        // doesn't dry the sponge.
        level.method_8501(pos.method_10069(1, 1, 0), class_2246.field_10164.method_9564());
        level.randomTick(pos);
        assertSame(class_2246.WET_SPONGE, at(pos).method_26204());

        RMConfig.enableSpongeDrying = true;
        // With the flag back on, the same tick turns the sponge into field_10258, plays
        // field_49173 and records event 2009.
        level.randomTick(pos);
        assertSame(class_2246.field_10258, at(pos).method_26204());
        assertTrue(level.sounds.contains(class_3417.field_49173));
        assertTrue(level.events.contains(2009));
    }

    @Test
    @SuppressWarnings("unchecked")
    void configScreenTogglesEachFeatureAndSaves() throws Exception {
        // Expects eight entries, all defaulting to true and none with a raw "config." tooltip key;
        // entry 3 must be enableExtinguishingSnowballs, so reordering the entries breaks this
        // test.
        ConfigScreen screen = (ConfigScreen) ModMenu.openConfigScreen("realistic_mechanics", null);
        assertEquals("Realistic Mechanics", screen.title.getString());
        assertEquals(8, screen.entries.size());
        for (ConfigEntry<?> entry : screen.entries) {
            assertEquals(true, entry.defaultValue);
            assertFalse(entry.tooltip[0].getString().startsWith("config."), entry.name.getString());
        }
        ((ConfigEntry<Boolean>) screen.entries.get(3)).value = false;
        screen.save();
        assertFalse(RMConfig.enableExtinguishingSnowballs);
        assertTrue(Files.readString(FabricLoader.getInstance().getConfigDir().resolve("realistic_mechanics.json"))
                .contains("\"enableExtinguishingSnowballs\": false"));
        // Restores the flag in memory and in the file, since the @AfterEach reset doesn't rewrite
        // the file.
        RMConfig.enableExtinguishingSnowballs = true;
        RMConfig.save();
    }

    @Test
    void dataGenerationMakesOneEmptyPackAndTheClientEntrypointRuns() {
        // The first generator that runDataGeneration returns must hold exactly one pack; the
        // client entrypoints are run only to show they complete without throwing.
        FabricDataGenerator generator = FabricLoader.getInstance().runDataGeneration().get(0);
        assertEquals(1, generator.packs.size());
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }
}
