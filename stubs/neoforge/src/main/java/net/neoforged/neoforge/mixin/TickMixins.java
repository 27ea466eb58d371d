// Stand-in of NeoForge's patches to the game's server and client ticks: each posts its tick event afterwards.
package net.neoforged.neoforge.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class TickMixins {
    @Mixin(ServerLevel.class)
    public static class Server {
        @Inject(method = "tick", at = @At("TAIL"))
        private void neoforge$postTick(CallbackInfo ci) {
            // Posts once per loaded level on each tick, unlike NeoForge, which posts
            // ServerTickEvent.Post once per server tick.
            NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
        }
    }

    @Mixin(Minecraft.class)
    public static class Client {
        @Inject(method = "tick", at = @At("TAIL"))
        private void neoforge$postTick(CallbackInfo ci) {
            NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        }
    }
}
