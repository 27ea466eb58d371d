package com.renvotro.dev.echo_pickaxe.client;

import com.renvotro.dev.echo_pickaxe.SonarPulsePayload;

import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

/**
 * Client-side runtime events (tick handler for sonar input).
 * Registered on NeoForge.EVENT_BUS from the mod constructor (client dist only).
 */
public class EchoClientGameEvents {

    /**
     * Runs after each client tick. A press sends one empty pulse; range, cooldown and shard cost
     * are left to the server's handling.
     */
    public static void onClientTick(ClientTickEvent.Post event) {
        // Ticks can run before key registration has assigned the mapping.
        if (EchoClientEvents.sonarKey == null) return;
        // consumeClick takes one queued press per call, so a quick double press sends on two
        // successive ticks.
        if (EchoClientEvents.sonarKey.consumeClick()) {
            ClientPacketDistributor.sendToServer(new SonarPulsePayload());
        }
    }
}
