// Stand-in of NeoForge's patch to the game's block breaking: posts BreakBlockEvent first; a cancelled event keeps
// the block.
package net.neoforged.neoforge.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerPlayer.class)
public class ServerPlayerMixin {
    @Inject(method = "destroyBlock", at = @At("HEAD"), cancellable = true)
    private void neoforge$postBreak(BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        ServerPlayer player = (ServerPlayer) (Object) this;
        BreakBlockEvent event = new BreakBlockEvent(player.level(), pos, player.level().getBlockState(pos), player);
        if (NeoForge.EVENT_BUS.post(event).isCanceled()) cir.setReturnValue(false);
    }
}
