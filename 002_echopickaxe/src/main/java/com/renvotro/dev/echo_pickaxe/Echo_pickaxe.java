/*
 * Mod entry point whose constructor does all the wiring: it registers the common config spec, adds
 * payload registration on the mod bus and the static handlers of EchoEvents on the game bus. On
 * the client only, it also adds the config screen, key mapping registration and a per-tick poll
 * that turns sonar key presses into packets sent to the server.
 */
package com.renvotro.dev.echo_pickaxe;

import com.renvotro.dev.echo_pickaxe.client.EchoClientEvents;
import com.renvotro.dev.echo_pickaxe.client.EchoClientGameEvents;
import com.renvotro.dev.echo_pickaxe.config.EchoConfig;
import com.renvotro.dev.echo_pickaxe.events.EchoEvents;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod(Echo_pickaxe.MOD_ID)
public class Echo_pickaxe {
    public static final String MOD_ID = "echo_pickaxe";

    public Echo_pickaxe(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.COMMON, EchoConfig.SPEC);

        modEventBus.addListener(EchoEvents::onRegisterPayloads);
        NeoForge.EVENT_BUS.register(EchoEvents.class);

        // Client classes are only touched inside this guard, so a dedicated server never runs
        // their code.
        if (FMLLoader.getCurrent().getDist() == Dist.CLIENT) {
            EchoClientEvents.registerConfigScreen(modContainer);
            modEventBus.addListener((RegisterKeyMappingsEvent e) -> EchoClientEvents.onRegisterKeyMappings(e));
            NeoForge.EVENT_BUS.addListener((ClientTickEvent.Post e) -> EchoClientGameEvents.onClientTick(e));
        }
    }
}
