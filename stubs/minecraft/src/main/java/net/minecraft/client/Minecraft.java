// Stand-in of the game's client: its key mappings, its player, the player it plays as on the integrated server,
// and its tick.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public ServerPlayer serverPlayer;
    public LocalPlayer player;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** One client tick. */
    public void tick() {
    }
}
