// Stand-in of NeoForge's payload context: the player who sent it; work is run on the server at once.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

public record IPayloadContext(Player player) {
    public void enqueueWork(Runnable work) {
        // Runs at once on the calling thread; NeoForge queues it onto the main thread.
        work.run();
    }
}
