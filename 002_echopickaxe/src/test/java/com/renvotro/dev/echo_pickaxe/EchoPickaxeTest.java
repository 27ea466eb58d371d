/*
 * Tests the echo pickaxe mod inside an in-memory NeoForge game: config sections and range checks,
 * echoes made when an ore is broken, the rules that stop them, cooldown and expiry, and the sonar
 * key that spends echo shards. Each test owns a level, a player and the origin. mine() lays out a
 * fixed group of ores, breaks the one at the origin with the given tool and counts the live block
 * displays, each display being one echo. A static flag read by one bus listener stands in for
 * another mod cancelling breaks. After each test, the level is ticked once and the flag and config
 * file are reset, so settings do not leak between tests.
 */
package com.renvotro.dev.echo_pickaxe;

import static org.junit.jupiter.api.Assertions.*;

import com.renvotro.dev.echo_pickaxe.client.EchoClientEvents;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Brightness;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Display;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Team;
import net.minecraft.world.scores.TeamColor;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class EchoPickaxeTest {
    /**
     * The first loaded mod container is used as this mod, both for its common config file and for
     * its config screen factory.
     */
    static final ModContainer MOD = FMLLoader.getCurrent().mods.get(0);
    /**
     * Static because the listener that reads it is registered once for the whole class in a static
     * method. Tests set it and the after-each method clears it.
     */
    static boolean cancelBreaks;
    final ServerLevel level = new ServerLevel();
    final ServerPlayer player = new ServerPlayer(level);
    final BlockPos origin = new BlockPos(0, 0, 0);

    @BeforeAll
    static void anotherModMayCancelBreaks() {
        // While cancelBreaks is true, every BreakBlockEvent is cancelled, as another mod might do.
        NeoForge.EVENT_BUS.addListener((BreakBlockEvent e) -> e.setCanceled(cancelBreaks));
    }

    /** Writes the config file with these lines (the rest left to their defaults) and reloads it. */
    static void configure(String toml) throws Exception {
        // The whole file is replaced, so any key not given falls back to its default, and
        // configure("") resets everything.
        Files.writeString(MOD.configFile(ModConfig.Type.COMMON), toml);
        MOD.loadConfigs();
    }

    @AfterEach
    void expireEchoesAndRestoreTheConfig() throws Exception {
        // Runs after every test. It ticks the level once with loadedRadius at -1, then clears the
        // break flag and rewrites an empty config.
        level.loadedRadius = -1;
        level.tick();
        cancelBreaks = false;
        configure("");
    }

    void place(Block block, int x, int y, int z) {
        level.setBlock(new BlockPos(x, y, z), block.defaultBlockState());
    }

    List<Display.BlockDisplay> displays() {
        // Every entity is cast to a block display, so any other kind of entity in the level would
        // throw here. Removed displays are filtered out, so the count covers live echoes only.
        return level.entities.stream().map(e -> (Display.BlockDisplay) e).filter(d -> !d.isRemoved()).toList();
    }

    /** Breaks an iron ore at the origin with the given pickaxe, beside an iron and a diamond ore; echoes made. */
    int mine(ItemStack pickaxe) {
        // Besides the iron ore that gets broken, one iron ore sits 2 blocks away along x and one
        // deepslate diamond ore 3 blocks up, both inside the default radius of 12. The origin ore
        // is placed again on every call because each break removes it.
        place(Blocks.IRON_ORE, 2, 0, 0);
        place(Blocks.DEEPSLATE_DIAMOND_ORE, 0, 3, 0);
        place(Blocks.IRON_ORE, 0, 0, 0);
        player.setItemInHand(InteractionHand.MAIN_HAND, pickaxe);
        player.destroyBlock(origin);
        return displays().size();
    }

    int mine(Item pickaxe) {
        return mine(new ItemStack(pickaxe));
    }

    @Test
    void loadingRegistersConfigPayloadAndSonarKey() throws Exception {
        String file = Files.readString(MOD.configFile(ModConfig.Type.COMMON));
        // Each of the six sections must appear in the generated file, and echoRadius must be
        // written with its default of 12.
        for (String section : List.of("general", "materials", "enchantments", "overworld_ores", "nether_ores", "sonar")) {
            assertTrue(file.contains("[" + section + "]"), section);
        }
        assertTrue(file.contains("echoRadius = 12"));
        assertTrue(PayloadRegistrar.TO_SERVER.containsKey(SonarPulsePayload.TYPE));
        KeyMapping key = Minecraft.getInstance().keyMappings.get(0);
        // The sonar key mapping must carry this name, key code 85 and the echo_pickaxe:sonar
        // category.
        assertEquals(List.of("key.echo_pickaxe.sonar", 85, "echo_pickaxe:sonar"), List.of(key.name, key.key, key.category.id().toString()));
    }

    @Test
    void configValuesAreReadBackAndOutOfRangeOnesReset() throws Exception {
        configure("[general]\nechoRadius = 3\n");
        assertEquals(3, com.renvotro.dev.echo_pickaxe.config.EchoConfig.echoRadius.get());
        // 500 is out of range and SOMETIMES is not a valid state, so both fall back to their
        // defaults, 12 and ALWAYS. The corrected value is also written back to the file.
        configure("[general]\nechoRadius = 500\nactivationState = \"SOMETIMES\"\n");
        assertEquals(12, com.renvotro.dev.echo_pickaxe.config.EchoConfig.echoRadius.get());
        assertEquals("ALWAYS", com.renvotro.dev.echo_pickaxe.config.EchoConfig.activationState.get().name());
        assertTrue(Files.readString(MOD.configFile(ModConfig.Type.COMMON)).contains("echoRadius = 12"));
    }

    @Test
    void breakingAnOreMakesTheOresAroundItGlow() {
        // Coal at x = 13 lies one block beyond the default radius of 12 and stone is not an ore,
        // so only the two ores set up by mine() glow.
        place(Blocks.COAL_ORE, 13, 0, 0);
        place(Blocks.STONE, 1, 0, 0);
        assertEquals(2, mine(Items.IRON_PICKAXE));
        Display.BlockDisplay iron = displays().stream().filter(d -> d.blockState.getBlock() == Blocks.IRON_ORE).findFirst().orElseThrow();
        // The iron ore at block x = 2 gets a display at x = 2.5.
        assertEquals(2.5, iron.getX());
        assertTrue(iron.glowingTag);
        assertSame(Brightness.FULL_BRIGHT, iron.brightness);
        // Echo displays join colour teams: the iron echo is in echo_gray, with gray colour and no
        // collision, and the single diamond echo is in echo_aqua.
        PlayerTeam gray = level.getScoreboard().getPlayerTeam("echo_gray");
        assertTrue(gray.members.contains(iron.getStringUUID()));
        assertEquals(List.of(TeamColor.GRAY, Team.CollisionRule.NEVER), List.of(gray.color.get(), gray.collisionRule));
        assertEquals(1, level.getScoreboard().getPlayerTeam("echo_aqua").members.size());
        assertEquals(List.of(SoundEvents.AMETHYST_BLOCK_RESONATE), level.sounds);
        assertTrue(level.particles.contains(ParticleTypes.GLOW));

        // the same ores do not glow twice
        assertEquals(2, mine(Items.IRON_PICKAXE));
    }

    @Test
    void echoRules() throws Exception {
        // A cancelled break leaves the ore in place and makes no echo.
        cancelBreaks = true;
        assertEquals(0, mine(Items.IRON_PICKAXE));
        assertSame(Blocks.IRON_ORE, level.getBlockState(origin).getBlock());
        cancelBreaks = false;

        // Breaking stone makes no echo, even with an iron ore 2 blocks away.
        place(Blocks.IRON_ORE, 2, 0, 0);
        place(Blocks.STONE, 0, 0, 0);
        player.destroyBlock(origin);
        assertEquals(0, displays().size());

        // NEVER makes no echo. SNEAK_TO_ACTIVATE makes none without crouching, and
        // SNEAK_TO_DEACTIVATE makes none while crouching.
        configure("[general]\nactivationState = \"NEVER\"\n");
        assertEquals(0, mine(Items.IRON_PICKAXE));
        configure("[general]\nactivationState = \"SNEAK_TO_ACTIVATE\"\n");
        assertEquals(0, mine(Items.IRON_PICKAXE));
        configure("[general]\nactivationState = \"SNEAK_TO_DEACTIVATE\"\n");
        player.crouching = true;
        assertEquals(0, mine(Items.IRON_PICKAXE));
        player.crouching = false;

        // Turning iron off stops the break from echoing at all, so the diamond nearby gets no echo
        // either.
        configure("[overworld_ores]\niron = false\n");
        assertEquals(0, mine(Items.IRON_PICKAXE));
        configure("");
        // Under the default settings, a golden pickaxe and a non-tool item make no echoes.
        assertEquals(0, mine(Items.GOLDEN_PICKAXE));
        assertEquals(0, mine(Items.WHEAT));

        // With silkTouch on, a plain diamond pickaxe and one with only mending make no echoes,
        // while one with silk touch makes the usual two.
        configure("[enchantments]\nsilkTouch = true\n");
        assertEquals(0, mine(Items.DIAMOND_PICKAXE));
        ItemStack mended = new ItemStack(Items.DIAMOND_PICKAXE);
        mended.enchant(BuiltInRegistries.ENCHANTMENT.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace("mending"))), 1);
        assertEquals(0, mine(mended));
        ItemStack silky = new ItemStack(Items.DIAMOND_PICKAXE);
        silky.enchant(BuiltInRegistries.ENCHANTMENT.getOrThrow(Enchantments.SILK_TOUCH), 1);
        assertEquals(2, mine(silky));
    }

    @Test
    void echoCooldownBlocksEchoesUntilItPasses() throws Exception {
        // After the first mine, 39 ticks pass. Both ores are then replaced with stone, and a
        // fortieth tick clears both echoes. Mining again right after those 40 ticks makes two new
        // echoes, so the 40-tick cooldown is over by then.
        configure("[general]\nechoCooldownTicks = 40\n");
        assertEquals(2, mine(Items.NETHERITE_PICKAXE));
        for (int i = 0; i < 39; i++) level.tick();
        level.setBlock(new BlockPos(2, 0, 0), Blocks.STONE.defaultBlockState());
        level.setBlock(new BlockPos(0, 3, 0), Blocks.STONE.defaultBlockState());
        level.tick();
        assertEquals(0, displays().size());
        assertEquals(2, mine(Items.NETHERITE_PICKAXE));
    }

    @Test
    void echoesExpireAfterTheirDurationOrWhenTheOreChanges() {
        mine(Items.IRON_PICKAXE);
        // Replacing the diamond ore with stone removes its echo on the next tick, leaving the iron
        // echo alone.
        level.setBlock(new BlockPos(0, 3, 0), Blocks.STONE.defaultBlockState());
        level.tick();
        assertEquals(1, displays().size());
        // Counting the tick above, the iron echo is still there after 60 ticks and gone after the
        // 61st.
        for (int i = 0; i < 59; i++) level.tick();
        assertEquals(1, displays().size());
        level.tick();
        assertEquals(0, displays().size());

        // displays are saved with the world, so a stopping server takes them away
        assertEquals(2, mine(Items.IRON_PICKAXE));
        // Posting ServerStoppingEvent removes every live display.
        NeoForge.EVENT_BUS.post(new ServerStoppingEvent());
        assertEquals(0, displays().size());
    }

    void giveShards(int count) {
        // The shards always go into inventory slot 5, which the sonar tests then read back.
        player.getInventory().setItem(5, new ItemStack(Items.ECHO_SHARD, count));
    }

    int pressSonar() {
        // The sonar key is handled for the player set here. One client tick after the click
        // processes the press, and the method returns the live display count.
        Minecraft.getInstance().serverPlayer = player;
        EchoClientEvents.sonarKey.click();
        Minecraft.getInstance().tick();
        return displays().size();
    }

    @Test
    void theSonarKeyRevealsNearbyOresForAShard() {
        // The ancient debris 30 blocks away lies well beyond the echo radius of 12 but is still
        // revealed by the sonar. The stone is ignored, and one of the two shards is spent.
        place(Blocks.ANCIENT_DEBRIS, 30, 0, 0);
        place(Blocks.STONE, 1, 0, 0);
        giveShards(2);
        assertEquals(1, pressSonar());
        assertEquals(1, player.getInventory().getItem(5).getCount());
        assertEquals(Blocks.ANCIENT_DEBRIS.defaultBlockState(), displays().get(0).blockState);
        assertEquals(List.of(SoundEvents.WARDEN_SONIC_BOOM), level.sounds);
        assertTrue(level.particles.contains(ParticleTypes.SONIC_BOOM));

        // within the cooldown a second press does nothing
        place(Blocks.COAL_ORE, 3, 0, 0);
        assertEquals(1, pressSonar());
        assertEquals(1, player.getInventory().getItem(5).getCount());
    }

    @Test
    void withoutEnoughShardsTheSonarOnlyClicks() {
        // A creative player with no shards gets no reveal and only the clicking sound.
        player.creative = true;
        assertEquals(0, pressSonar());
        assertEquals(List.of(SoundEvents.SCULK_CLICKING_STOP), level.sounds);

        // no cooldown was started; creative players keep their shards
        giveShards(1);
        place(Blocks.COAL_ORE, 3, 0, 0);
        assertEquals(1, pressSonar());
        assertEquals(1, player.getInventory().getItem(5).getCount());
    }

    @Test
    void theSonarRevealsTheNearestLoadedOresFirst() throws Exception {
        // At most 2 reveals are allowed, and loadedRadius is set to 1. The ore at (-2, 0, 0) is
        // nearer than (0, 2, 1), at squared distances 4 and 5, yet it is not revealed, so it
        // counts as outside the loaded area. Of the three ores left, the two nearest come back in
        // order, and (1, 3, 1), at squared distance 11, is dropped by the cap.
        configure("[sonar]\nsonarMaxReveals = 2\n");
        level.loadedRadius = 1;
        place(Blocks.COAL_ORE, 1, 0, 0);
        place(Blocks.COAL_ORE, -2, 0, 0);
        place(Blocks.COAL_ORE, 0, 2, 1);
        place(Blocks.COAL_ORE, 1, 3, 1);
        giveShards(1);
        pressSonar();
        assertEquals(List.of(new BlockPos(1, 0, 0), new BlockPos(0, 2, 1)),
                displays().stream().map(d -> BlockPos.containing(d.getX(), d.getY(), d.getZ())).toList());
    }

    @Test
    void theModListOpensTheConfigurationScreen() {
        Screen parent = new Screen();
        // The factory registered for the mod must build a ConfigurationScreen bound to this
        // container and to the given parent.
        ConfigurationScreen screen = (ConfigurationScreen) IConfigScreenFactory.getForMod(MOD).orElseThrow().createScreen(Minecraft.getInstance(), parent);
        assertSame(MOD, screen.container);
        assertSame(parent, screen.parent);
    }
}
