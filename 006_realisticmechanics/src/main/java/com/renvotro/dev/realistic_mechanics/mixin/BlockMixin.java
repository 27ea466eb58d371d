/*
 * When cushioning is enabled and an entity lands on a block carrying either of two block tags,
 * vanilla landing handling is replaced. The entity's fall damage is instead processed with a
 * multiplier of 0.2F and the game's standard fall damage source.
 */
package com.renvotro.dev.realistic_mechanics.mixin;

import com.renvotro.dev.realistic_mechanics.config.RMConfig;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2248.class)
public abstract class BlockMixin {

    @Inject(method = "method_9554", at = @At("HEAD"), cancellable = true)
    private void onFallOnCushion(class_1937 level, class_2680 state, class_2338 pos, class_1297 entity, double fallDistance, CallbackInfo ci) {

        if (!RMConfig.enableCushioningBlocks) return;

        if (state.method_26164(class_3481.field_15503) || state.method_26164(class_3481.field_15481)) {

            entity.method_5747(fallDistance, 0.2F, level.method_48963().method_48827());
            // Cancelling at HEAD skips the vanilla body, so the full-strength fall handling does
            // not also run on top of the reduced one.
            ci.cancel();
        }

    }

}
