/*
 * Declares the mod's common config as one ModConfigSpec built in the static initializer, with each
 * setting exposed as a static handle that other code reads at run time. Settings are grouped into
 * sections by paired push and pop calls, so each key's full path includes its section name. SPEC
 * is built last, after every define, and it is what the mod constructor registers.
 */
package com.renvotro.dev.echo_pickaxe.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class EchoConfig {

    /**
     * Choices for the activationState setting; what each one means in play is decided by the code
     * that reads the value.
     */
    public enum ActivationState {
        ALWAYS,
        SNEAK_TO_DEACTIVATE,
        SNEAK_TO_ACTIVATE,
        NEVER
    }

    /**
     * Assigned only after every value below is defined, so building the spec captures all of them.
     */
    public static final ModConfigSpec SPEC;

    // --- General ---
    public static final ModConfigSpec.IntValue    echoRadius;
    public static final ModConfigSpec.IntValue    echoDurationTicks;
    public static final ModConfigSpec.BooleanValue enableSound;
    public static final ModConfigSpec.BooleanValue enableParticles;
    public static final ModConfigSpec.EnumValue<ActivationState> activationState;
    public static final ModConfigSpec.IntValue    echoCooldownTicks;

    // --- Materials ---
    public static final ModConfigSpec.BooleanValue materialNetherite;
    public static final ModConfigSpec.BooleanValue materialDiamond;
    public static final ModConfigSpec.BooleanValue materialIron;
    public static final ModConfigSpec.BooleanValue materialGold;
    public static final ModConfigSpec.BooleanValue materialCopper;
    public static final ModConfigSpec.BooleanValue materialStone;
    public static final ModConfigSpec.BooleanValue materialWood;

    // --- Enchantment requirements ---
    public static final ModConfigSpec.BooleanValue requireSilkTouch;
    public static final ModConfigSpec.BooleanValue requireEfficiency5;
    public static final ModConfigSpec.BooleanValue requireFortune3;

    // --- Overworld ores ---
    public static final ModConfigSpec.BooleanValue oreCoal;
    public static final ModConfigSpec.BooleanValue oreIron;
    public static final ModConfigSpec.BooleanValue oreCopper;
    public static final ModConfigSpec.BooleanValue oreGold;
    public static final ModConfigSpec.BooleanValue oreRedstone;
    public static final ModConfigSpec.BooleanValue oreLapis;
    public static final ModConfigSpec.BooleanValue oreDiamond;
    public static final ModConfigSpec.BooleanValue oreEmerald;

    // --- Nether ores ---
    public static final ModConfigSpec.BooleanValue oreQuartz;
    public static final ModConfigSpec.BooleanValue oreAncientDebris;
    public static final ModConfigSpec.BooleanValue oreGildedBlackstone;

    // --- Sonar ---
    public static final ModConfigSpec.BooleanValue enableSonar;
    public static final ModConfigSpec.IntValue     sonarRadius;
    public static final ModConfigSpec.IntValue     sonarCooldownTicks;
    public static final ModConfigSpec.IntValue     sonarVisionTicks;
    public static final ModConfigSpec.IntValue     sonarMaxReveals;
    public static final ModConfigSpec.IntValue     sonarShardCost;

    static {
        // The builder is local to this block, and each static final handle must be assigned here
        // exactly once or the class will not compile.
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();

        // Every push is matched by a pop before the next section starts; without the pop, the next
        // section would nest inside this one.
        b.push("general");
        echoRadius = b
                .comment("Radius in blocks to search for nearby ores.")
                .defineInRange("echoRadius", 12, 1, 64);

        // The range is 20 to 72000 ticks: the default 60 is 3 seconds at 20 ticks per second, and
        // the maximum is one hour.
        echoDurationTicks = b
                .comment("How long (in ticks) the glow lasts. 20 = 1 second.")
                .defineInRange("echoDurationTicks", 60, 20, 72000);

        enableSound = b
                .comment("Play a sound when ores are echoed.")
                .define("enableSound", true);

        enableParticles = b
                .comment("Show dust particles on echoed ores.")
                .define("enableParticles", true);

        activationState = b
                .comment("ALWAYS, SNEAK_TO_ACTIVATE, SNEAK_TO_DEACTIVATE, or NEVER.")
                .defineEnum("activationState", ActivationState.ALWAYS);

        // The default 0 turns the cooldown off; a value of 100 would mean 5 seconds between
        // triggers.
        echoCooldownTicks = b
                .comment("Cooldown between echo triggers, in ticks. 0 = no cooldown.")
                .defineInRange("echoCooldownTicks", 0, 0, 72000);
        b.pop();

        b.push("materials");
        materialNetherite = b.define("netherite", true);
        materialDiamond   = b.define("diamond",   true);
        // Shares the key iron with the ore setting below, which works because this one lives at
        // materials.iron and that one at overworld_ores.iron.
        materialIron      = b.define("iron",      true);
        materialGold      = b.define("gold",      false);
        materialCopper    = b.define("copper",    false);
        materialStone     = b.define("stone",     false);
        materialWood      = b.define("wood",      false);
        b.pop();

        b.push("enchantments");
        // All disabled by default.
        requireSilkTouch   = b.define("silkTouch",   false);
        requireEfficiency5 = b.define("efficiency5", false);
        requireFortune3    = b.define("fortune3",    false);
        b.pop();

        b.push("overworld_ores");
        oreCoal    = b.define("coal",    true);
        oreIron    = b.define("iron",    true);
        oreCopper  = b.define("copper",  true);
        oreGold    = b.define("gold",    true);
        oreRedstone= b.define("redstone",true);
        oreLapis   = b.define("lapis",   true);
        oreDiamond = b.define("diamond", true);
        oreEmerald = b.define("emerald", true);
        b.pop();

        b.push("nether_ores");
        oreQuartz         = b.define("quartz",          true);
        oreAncientDebris  = b.define("ancientDebris",   true);
        oreGildedBlackstone = b.define("gildedBlackstone", true);
        b.pop();

        b.push("sonar");
        enableSonar = b.define("enableSonar", true);
        // Accepts 8 to 128 blocks with a default of 48, so a pulse can search much wider than
        // echoRadius, which tops out at 64.
        sonarRadius = b
                .comment("Search radius in blocks.")
                .defineInRange("sonarRadius", 48, 8, 128);
        // The default 400 ticks is 20 seconds between pulses.
        sonarCooldownTicks = b
                .comment("Cooldown in ticks. 0 = no cooldown.")
                .defineInRange("sonarCooldownTicks", 400, 0, 72000);
        // The default 200 ticks keeps revealed ores glowing for 10 seconds; the minimum of 20 is
        // one second.
        sonarVisionTicks = b
                .comment("How long revealed ores glow, in ticks.")
                .defineInRange("sonarVisionTicks", 200, 20, 72000);
        sonarMaxReveals = b
                .comment("Max ores revealed per pulse.")
                .defineInRange("sonarMaxReveals", 256, 1, 1024);
        // The default is 1 shard per pulse, and the range allows up to 64, a full stack of echo
        // shards.
        sonarShardCost = b
                .comment("Echo shards consumed per pulse. 0 = free.")
                .defineInRange("sonarShardCost", 1, 0, 64);
        b.pop();

        // Runs after the last pop, so every section defined above is closed and included in the
        // spec.
        SPEC = b.build();
    }
}
