/*
 * Exercises the copper button mod inside an in-memory game: registration of eight blocks with
 * their items, press durations taken from the JSON config, the config screen, creative tab order,
 * pressing, random weathering, waxing, axe scraping, the strike entity and data generation. Each
 * test instance owns a level, a player and one fixed position, and the helpers place a button
 * there facing east, put a stack in a hand and use it on that position. Durations that depend on
 * the config file are checked by booting a second game in a temporary directory through Knot and
 * calling registeredPressTicks inside it by reflection, so that game reads the file afresh. The
 * ticksPressed helper counts how many level ticks pass until the button releases.
 */
package com.renvotro.dev.copper_buttons;

import static org.junit.jupiter.api.Assertions.*;

import com.renvotro.dev.copper_buttons.config.CopperButtonsConfig;
import com.renvotro.dev.copper_buttons.registry.ModBlocks;
import com.renvotro.dev.copper_buttons.registry.ModItems;
import com.terraformersmc.modmenu.ModMenu;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import me.shedaniel.clothconfig2.impl.ConfigEntry;
import me.shedaniel.clothconfig2.impl.ConfigScreen;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.Knot;
import net.minecraft.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class CopperButtonsTest {
    /**
     * The order runs from unweathered to oxidized, and the waxed names are built by prefixing
     * "waxed_". registeredPressTicks and every expected list of eight tick counts, such as 2, 20,
     * 200, 2000 repeated, depend on this order.
     */
    static final String[] STAGES = {"copper_button", "exposed_copper_button", "weathered_copper_button", "oxidized_copper_button"};
    final class_3218 level = new class_3218();
    final class_3222 player = new class_3222(level);
    final class_2338 pos = new class_2338(0, 64, 0);

    /**
     * Looks the block up under the identifier copper_buttons:name. orElseThrow makes an
     * unregistered name fail the calling test at once instead of handing back a missing value.
     */
    static class_2248 block(String name) {
        return class_7923.field_41175.method_10223(class_2960.method_60655("copper_buttons", name)).orElseThrow().comp_349();
    }

    /**
     * Replaces whatever is at pos with the block's default state turned east, and returns that
     * state so later assertions can compare against it.
     */
    class_2680 place(String name) {
        class_2680 state = block(name).method_9564().method_11657(class_2269.FACING, class_2350.EAST);
        level.method_8501(pos, state);
        return state;
    }

    class_2680 state() {
        return level.method_8320(pos);
    }

    /**
     * Replaces the stack in the given hand with count of item, then uses that hand on pos. The
     * returned result is what tests compare against class_1269 constants.
     */
    class_1269 use(class_1268 hand, class_1792 item, int count) {
        player.method_6122(hand, new class_1799(item, count));
        return player.useItemOn(pos, hand);
    }

    /** Ticks the world until the button at pos is unpowered; how many ticks that took. */
    static int ticksPressed(class_3218 level, class_2338 pos) {
        // The 5000 cap ends the loop if the button never releases, and it lies above the largest
        // default of 2000. A result of 5000 therefore means the button was still pressed. For an
        // exposed button at the default 20, the loop runs 20 times and returns 20.
        int ticks = 0;
        while (level.method_8320(pos).method_11654(class_2269.POWERED) && ticks < 5000) {
            level.tick();
            ticks++;
        }
        return ticks;
    }

    /** Runs in a second loaded game: how long each registered button stays pressed, unwaxed then waxed. */
    public static List<Integer> registeredPressTicks() {
        // Fresh level and player objects are built here because this method runs in the second
        // game's class loader and cannot use the outer test instance. The stream places and
        // presses the four unwaxed names and then the four waxed ones at the origin, so the list
        // order matches the config order twice over.
        class_3218 level = new class_3218();
        class_3222 player = new class_3222(level);
        class_2338 pos = new class_2338(0, 0, 0);
        return Stream.concat(Stream.of(STAGES), Stream.of(STAGES).map(s -> "waxed_" + s)).map(name -> {
            level.method_8501(pos, block(name).method_9564());
            player.useItemOn(pos, class_1268.field_5808);
            return ticksPressed(level, pos);
        }).toList();
    }

    @SuppressWarnings("unchecked")
    static List<Integer> bootIn(Path dir) throws Exception {
        // Points game.dir at the temporary directory so the booted game keeps its config under
        // dir/config, which is where the test later reads and edits the file.
        String old = System.getProperty("game.dir");
        System.setProperty("game.dir", dir.toString());
        try {
            // Loading the test class by name through the class loader returned by Knot.boot()
            // gives a separate copy, whose static state and registries belong to the second game.
            // invoke(null) works because registeredPressTicks is static.
            return (List<Integer>) Knot.boot().loadClass(CopperButtonsTest.class.getName()).getMethod("registeredPressTicks").invoke(null);
        } finally {
            // Restoring the property and the context class loader lets later tests keep running
            // against the first game.
            System.setProperty("game.dir", old);
            Thread.currentThread().setContextClassLoader(CopperButtonsTest.class.getClassLoader());
        }
    }

    @Test
    void loadRegistersEightButtonsAndTheirItems() {
        // For every stage and its waxed twin, the item registered under the same identifier must
        // hold exactly the block registered under it. The cast fails the test if that item is not
        // a class_1747.
        for (String stage : STAGES) {
            for (String name : List.of(stage, "waxed_" + stage)) {
                class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60655("copper_buttons", name)).orElseThrow().comp_349();
                assertSame(block(name), ((class_1747) item).block);
            }
        }
    }

    @Test
    void pressDurationsComeFromTheConfigFile(@TempDir Path dir) throws Exception {
        // System.err is captured during the first boot only, so the startup text printed by the
        // booted game can be checked afterwards.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            // The directory starts empty, so no config file exists yet. The load writes one with
            // the defaults, and the buttons use 2, 20, 200 and 2000 ticks.
            assertEquals(List.of(2, 20, 200, 2000, 2, 20, 200, 2000), bootIn(dir));
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("Cargando Copper Buttons en Fabric..."));
        Path file = dir.resolve("config/copper_buttons.json");
        // Pretty printing puts a space after each colon, which is why the expected text reads
        // "oxidizedButtonTicks": 2000.
        assertTrue(Files.readString(file).contains("\"oxidizedButtonTicks\": 2000"));

        // After a reboot the new values reach both the unwaxed and the waxed button of each stage,
        // giving 5, 6, 7, 8 twice.
        Files.writeString(file, "{\"copperButtonTicks\":5,\"exposedButtonTicks\":6,\"weatheredButtonTicks\":7,\"oxidizedButtonTicks\":8}");
        assertEquals(List.of(5, 6, 7, 8, 5, 6, 7, 8), bootIn(dir));

        // a file broken by hand leaves the defaults in place
        Files.writeString(file, "{\"copperButtonTicks\":5,");
        // The truncated JSON makes Gson throw a parse error that load only prints. The freshly
        // booted game therefore keeps its initial defaults.
        assertEquals(List.of(2, 20, 200, 2000, 2, 20, 200, 2000), bootIn(dir));
    }

    @Test
    void configScreenEditsAndSavesTheTicks() throws Exception {
        class_437 parent = new class_437();
        // ModMenu builds the screen for the mod id. Its four entries follow the stage order, and
        // their defaults equal the field defaults in CopperButtonsConfig.
        ConfigScreen screen = (ConfigScreen) ModMenu.openConfigScreen("copper_buttons", parent);
        assertSame(parent, screen.parent);
        assertEquals("Copper Buttons", screen.title.getString());
        assertEquals(List.of(2, 20, 200, 2000), screen.entries.stream().map(e -> e.defaultValue).toList());
        assertEquals("Exposed copper button", screen.entries.get(1).name.getString());
        ConfigEntry<Integer> exposed = (ConfigEntry<Integer>) screen.entries.get(1);
        // The entry's value is saved beforehand and written back in finally, followed by a second
        // save. This puts the config file and INSTANCE back the way they were for the other tests,
        // even if an assertion fails.
        int before = exposed.value;
        exposed.value = 40;
        try {
            // Saving the screen must both update CopperButtonsConfig.INSTANCE and rewrite the
            // first game's config file.
            screen.save();
            assertEquals(40, CopperButtonsConfig.INSTANCE.exposedButtonTicks);
            assertTrue(Files.readString(FabricLoader.getInstance().getConfigDir().resolve("copper_buttons.json")).contains("\"exposedButtonTicks\": 40"));
        } finally {
            exposed.value = before;
            screen.save();
        }
    }

    @Test
    void redstoneTabListsTheButtonsUnwaxedFirst() {
        // Because the whole list is compared, the tab built from class_7706.field_40198 must hold
        // these eight items and nothing else, with the four unwaxed items before the four waxed
        // ones.
        List<class_1792> items = class_1761.buildEntries(class_7706.field_40198).stream().map(class_1799::method_7909).toList();
        assertEquals(List.of(ModItems.COPPER_BUTTON, ModItems.EXPOSED_COPPER_BUTTON, ModItems.WEATHERED_COPPER_BUTTON, ModItems.OXIDIZED_COPPER_BUTTON,
                ModItems.WAXED_COPPER_BUTTON, ModItems.WAXED_EXPOSED_COPPER_BUTTON, ModItems.WAXED_WEATHERED_COPPER_BUTTON, ModItems.WAXED_OXIDIZED_COPPER_BUTTON), items);
    }

    @Test
    void pressingPowersUntilTheStageTicksPass() {
        place("exposed_copper_button");
        // A main-hand use with no item set presses the button. The exposed stage then stays
        // powered for exactly its default of 20 ticks.
        assertSame(class_1269.field_5812, player.useItemOn(pos, class_1268.field_5808));
        assertEquals(20, ticksPressed(level, pos));
        // Using a copper button item on the placed button presses it rather than changing it.
        use(class_1268.field_5808, ModItems.COPPER_BUTTON, 1);
        assertTrue(state().method_11654(class_2269.POWERED));

        // waxed, unwaxed or scraped while pressed, the new button still comes up
        player.sneaking = true;
        // While the player sneaks, the honeycomb waxes the exposed button, the first axe use
        // unwaxes it and the second scrapes it back to plain copper. After each change the button
        // still releases within 20 ticks, and it is pressed again before the next tool.
        for (class_1792 tool : List.of(class_1802.field_20414, class_1802.IRON_AXE, class_1802.IRON_AXE)) {
            use(class_1268.field_5808, tool, 1);
            assertTrue(ticksPressed(level, pos) <= 20);
            use(class_1268.field_5808, ModItems.COPPER_BUTTON, 1);
        }
        assertSame(ModBlocks.COPPER_BUTTON, state().method_26204());
    }

    @Test
    void randomTicksWeatherOnlyUnwaxedButtonsOneStage() {
        // The starting state is floor-mounted and already powered, so the check below shows that
        // both properties carry over to the weathered block.
        class_2680 start = place("copper_button").method_11657(class_2269.FACE, class_2269.Face.FLOOR).method_11657(class_2269.POWERED, true);
        level.method_8501(pos, start);
        // Random ticks repeat for at most 1000 rounds, stopping as soon as the block is no longer
        // plain copper.
        for (int i = 0; i < 1000 && state().method_26204() == ModBlocks.COPPER_BUTTON; i++) level.randomTick(pos);
        assertEquals(ModBlocks.EXPOSED_COPPER_BUTTON.method_34725(start), state());
        // The carried-over powered flag still releases, within the exposed stage's 20 ticks.
        assertTrue(ticksPressed(level, pos) <= 20);

        // Neither the last stage nor a waxed button changes under 1000 random ticks, and the state
        // must match the placed one exactly.
        for (String name : List.of("oxidized_copper_button", "waxed_copper_button")) {
            class_2680 placed = place(name);
            for (int i = 0; i < 1000; i++) level.randomTick(pos);
            assertEquals(placed, state());
        }
    }

    @Test
    void honeycombWaxesUnwaxedButtons() {
        class_2680 placed = place("weathered_copper_button");
        // With two honeycombs in hand, the wax succeeds and consumes one. The level records a
        // single event, 3003, and a single sound, and the player is added to
        // class_174.field_24478's triggered set.
        assertSame(class_1269.field_5812, use(class_1268.field_5808, class_1802.field_20414, 2));
        assertEquals(ModBlocks.WAXED_WEATHERED_COPPER_BUTTON.method_34725(placed), state());
        assertEquals(1, player.method_5998(class_1268.field_5808).count);
        assertEquals(List.of(3003), level.events);
        assertEquals(List.of(class_3417.field_29543), level.sounds);
        assertTrue(class_174.field_24478.triggered.contains(player));

        // In creative mode, waxing leaves the honeycomb count at 2.
        player.creative = true;
        place("copper_button");
        use(class_1268.field_5808, class_1802.field_20414, 2);
        assertEquals(2, player.method_5998(class_1268.field_5808).count);

        // on a waxed button the honeycomb falls through to a press
        use(class_1268.field_5808, class_1802.field_20414, 2);
        assertSame(ModBlocks.WAXED_COPPER_BUTTON, state().method_26204());
        assertTrue(state().method_11654(class_2269.POWERED));
        assertEquals(2, player.method_5998(class_1268.field_5808).count);
    }

    @Test
    void sneakingWithAnAxeUnwaxesThenScrapes() {
        // Sneaking with an axe on a waxed exposed button first removes the wax, keeping the other
        // properties. A second use with the same axe scrapes the button back to plain copper.
        player.sneaking = true;
        class_2680 placed = place("waxed_exposed_copper_button");
        use(class_1268.field_5808, class_1802.IRON_AXE, 1);
        assertEquals(ModBlocks.EXPOSED_COPPER_BUTTON.method_34725(placed), state());
        player.useItemOn(pos, class_1268.field_5808);
        assertEquals(ModBlocks.COPPER_BUTTON.method_34725(placed), state());
        // Each of the two changes adds one point of damage. The events 3004 and 3005 and the two
        // sounds are recorded in the order of the changes.
        assertEquals(2, player.method_5998(class_1268.field_5808).damage);
        assertEquals(List.of(3004, 3005), level.events);
        assertEquals(List.of(class_3417.field_29542, class_3417.field_29541), level.sounds);

        // plain copper has no earlier stage: nothing changes and the button is pressed
        player.useItemOn(pos, class_1268.field_5808);
        assertEquals(ModBlocks.COPPER_BUTTON.method_34725(placed).method_11657(class_2269.POWERED, true), state());
        // The damage stays at 2 because the press on plain copper costs the axe nothing.
        assertEquals(2, player.method_5998(class_1268.field_5808).damage);

        player.sneaking = false;
        // Without sneaking, an axe only presses an oxidized button and leaves its stage unchanged.
        place("oxidized_copper_button");
        use(class_1268.field_5808, class_1802.IRON_AXE, 1);
        assertTrue(state().method_11654(class_2269.POWERED));
        assertSame(ModBlocks.OXIDIZED_COPPER_BUTTON, state().method_26204());
    }

    @Test
    void offHandAxeWearsTheOffHandSlot() {
        player.sneaking = true;
        place("oxidized_copper_button");
        // The honeycomb in the main hand must stay untouched at 3, which shows the off hand is the
        // one that acts.
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_20414, 3));
        class_1799 axe = new class_1799(class_1802.IRON_AXE);
        // At damage 249, the single point of wear from one scrape empties the off-hand slot.
        axe.damage = 249;
        player.method_6122(class_1268.OFF_HAND, axe);
        player.useItemOn(pos, class_1268.OFF_HAND);
        assertSame(ModBlocks.WEATHERED_COPPER_BUTTON, state().method_26204());
        assertTrue(player.method_5998(class_1268.OFF_HAND).method_7960());
        assertEquals(3, player.method_5998(class_1268.field_5808).count);
    }

    @Test
    void lightningCleansButtonsAroundTheStrike() {
        // Fills the 5 by 5 by 5 cube around pos with oxidized buttons, 125 in all.
        for (class_2338 p : class_2338.method_10097(pos.method_10069(-2, -2, -2), pos.method_10069(2, 2, 2))) {
            level.method_8501(p, ModBlocks.OXIDIZED_COPPER_BUTTON.method_9564());
        }
        // One tick of a class_1538 built at pos acts on the buttons around it.
        new class_1538(level, pos).method_5773();
        // Every button in the inner 3 by 3 by 3 cube, 27 in all, must end fully back at plain
        // copper.
        for (class_2338 p : class_2338.method_10097(pos.method_10069(-1, -1, -1), pos.method_10069(1, 1, 1))) {
            assertSame(ModBlocks.COPPER_BUTTON, level.method_8320(p).method_26204());
        }
        // the walks went on past the box, scraping buttons there one stage back
        assertTrue(level.events.contains(3002));
        // More than 27 changed positions means some buttons in the outer shell also changed. Every
        // event recorded by the level must be 3002.
        int scraped = 0;
        for (class_2338 p : class_2338.method_10097(pos.method_10069(-2, -2, -2), pos.method_10069(2, 2, 2))) {
            if (level.method_8320(p).method_26204() != ModBlocks.OXIDIZED_COPPER_BUTTON) scraped++;
        }
        assertTrue(scraped > 27);
        assertTrue(level.events.stream().allMatch(e -> e == 3002));
    }

    @Test
    void dataGenerationMakesOneEmptyPackAndTheClientEntrypointRuns() {
        // Data generation must yield one generator holding one pack with no providers, and exactly
        // one client entrypoint must be registered.
        List<FabricDataGenerator> generators = FabricLoader.getInstance().runDataGeneration();
        assertEquals(1, generators.size());
        assertEquals(1, generators.get(0).packs.size());
        assertTrue(generators.get(0).packs.get(0).providers.isEmpty());
        assertEquals(1, FabricLoader.getInstance().getEntrypoints("client", net.fabricmc.api.ClientModInitializer.class).size());
    }
}
