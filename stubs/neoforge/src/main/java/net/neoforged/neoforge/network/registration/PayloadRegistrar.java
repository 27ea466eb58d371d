// Stand-in of NeoForge's payload registrar: the codec and server handler of each payload type sent to the server.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    public record ToServer<T>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {}

    public static final Map<CustomPacketPayload.Type<?>, ToServer<?>> TO_SERVER = new HashMap<>();

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        // Only records the codec and handler in a shared static map, unlike NeoForge, which
        // registers the payload for networking.
        TO_SERVER.put(type, new ToServer<>(codec, handler));
        return this;
    }
}
