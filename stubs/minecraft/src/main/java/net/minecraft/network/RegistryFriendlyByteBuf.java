// Stand-in of the game's packet buffer: the bytes a codec writes, read back in order.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;

public class RegistryFriendlyByteBuf {
    public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
}
