/*
 * Defines the empty network message for a sonar pulse: TYPE gives it an id under the mod
 * namespace, and CODEC writes no bytes and decodes each packet to the one instance passed to unit.
 */
package com.renvotro.dev.echo_pickaxe;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Empty signal payload — client sends this when the sonar key is pressed. */
public record SonarPulsePayload() implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<SonarPulsePayload> TYPE =
            new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath(Echo_pickaxe.MOD_ID, "sonar_pulse"));

    public static final StreamCodec<RegistryFriendlyByteBuf, SonarPulsePayload> CODEC =
            StreamCodec.unit(new SonarPulsePayload());

    @Override
    public CustomPacketPayload.Type<SonarPulsePayload> type() {
        return TYPE;
    }
}
