package com.renvotro.dev.permanent_baby_villagers;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/**
 * Main entry point for the Permanent Baby Villagers NeoForge mod.
 *
 * The actual game logic is implemented via a Mixin into {@link net.minecraft.world.entity.npc.villager.Villager}.
 * This class is kept minimal and only serves to mark the mod as loaded by the NeoForge loader.
 */
@Mod(PermanentBabyVillagers.MOD_ID)
public class PermanentBabyVillagers {

    public static final String MOD_ID = "permanent_baby_villagers";

    /**
     * NeoForge passes the mod event bus here; it is unused because all behavior lives in mixins.
     */
    public PermanentBabyVillagers(IEventBus modEventBus) {
        // Nothing to do here – the behavior is fully handled by mixins.
        // We keep the constructor to ensure the mod is recognized and loaded by NeoForge.
    }
}
