// Stand-in of NeoForge's client packet sender: the payload is encoded with its registered codec, decoded on the
// integrated server and handed to its handler as sent by the client's server player.
package net.neoforged.neoforge.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ClientPacketDistributor {
    @SuppressWarnings("unchecked")
    public static void sendToServer(CustomPacketPayload payload) {
        PayloadRegistrar.ToServer<CustomPacketPayload> registered = (PayloadRegistrar.ToServer<CustomPacketPayload>) PayloadRegistrar.TO_SERVER.get(payload.type());
        if (registered == null) throw new IllegalStateException("Unregistered payload " + payload.type());
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        registered.codec().encode(buffer, payload);
        // Handled at once here; the game handles it later, server-side.
        registered.handler().handle(registered.codec().decode(buffer), new IPayloadContext(Minecraft.getInstance().serverPlayer));
    }
}
