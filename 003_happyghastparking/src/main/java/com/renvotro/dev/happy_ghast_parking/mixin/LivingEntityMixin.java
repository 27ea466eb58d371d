/*
 * Cancels incoming damage at the head of class_1309's method_64397 for a class_11187 whose
 * method_71617() is true while invulnerableWhenParked is enabled.
 */
package com.renvotro.dev.happy_ghast_parking.mixin;

import com.renvotro.dev.happy_ghast_parking.config.HappyGhastConfig;

import net.minecraft.class_11187;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    @Inject(method = "method_64397", at = @At("HEAD"), cancellable = true)
    private void onHurtServer(class_3218 serverLevel, class_1282 damageSource, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Parked ghasts ignore damage when the option is enabled
        if ((Object) this instanceof class_11187 ghast) {
            if (ghast.method_71617() && HappyGhastConfig.invulnerableWhenParked) {
                // Returning false at HEAD skips the whole original method for this hit; otherwise
                // damage is handled normally.
                cir.setReturnValue(false);
            }
        }
    }
}
