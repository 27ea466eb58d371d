/*
 * Before a crop block runs its own random tick, makes one extra growth attempt when fertile rain
 * is enabled and level.method_8520 is true for the block above the crop. A crop not yet at its
 * final stage then advances one age step with probability one in three.
 */
package com.renvotro.dev.realistic_mechanics.mixin;

import com.renvotro.dev.realistic_mechanics.config.RMConfig;

import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin({class_2302.class})
public abstract class CropBlockMixin {

    // Calls to these shadows dispatch virtually, so crop subclasses that override them are
    // honoured.
    @Shadow
    public abstract boolean method_9825(class_2680 state);

    @Shadow
    public abstract int method_9829(class_2680 state);

    @Shadow
    public abstract class_2680 method_9828(int age);

    @Inject(method = "method_9514", at = @At("HEAD"))
    private void onRandomTickFertileRain(class_2680 state, class_3218 level, class_2338 pos, class_5819 random, CallbackInfo ci) {

        if (!RMConfig.enableFertileRain) {
            return;
        }

        if (level.method_8520(pos.method_10084())) {
            if (!method_9825(state) && random.method_43048(3) == 0) {
                // The injection does not cancel, so the vanilla tick still runs afterwards with
                // the old state argument and can also grow the crop in the same tick.
                level.method_8652(pos, method_9828(method_9829(state) + 1), 2);
            }
        }
    }

}
