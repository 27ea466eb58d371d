package com.renvotro.dev.realistic_mechanics.mixin;

import com.renvotro.dev.realistic_mechanics.config.RMConfig;

import net.minecraft.class_1863;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3920;
import net.minecraft.class_3922;
import net.minecraft.class_3924;
import net.minecraft.class_9696;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3924.class)
public class CampfireBlockEntityMixin {

    // 1. Check on the cooking tick
    @Inject(method = "method_31666", at = @At("HEAD"))
    private static void onCookTick(class_3218 level, class_2338 pos, class_2680 state, class_3924 blockEntity, class_1863.class_7266<class_9696, class_3920> cache, CallbackInfo ci) {
        // Cooking tick is already on the server level, so no side check is needed.
        checkAndExtinguish(level, pos, state);
    }

    // 2. Check on the cooldown tick
    @Inject(method = "method_31667", at = @At("HEAD"))
    private static void onCooldownTick(class_1937 level, class_2338 pos, class_2680 state, class_3924 blockEntity, CallbackInfo ci) {
        // The cooldown tick receives a generic level, so it is checked for the server before
        // casting.
        if (!level.method_8608()) {
            checkAndExtinguish((class_3218) level, pos, state);
        }
    }

    // Puts out a lit campfire that is exposed to rain
    private static void checkAndExtinguish(class_3218 level, class_2338 pos, class_2680 state) {

        // Read on every tick, so toggling takes effect without a restart.
        if (!RMConfig.enableRainExtinguishesFires) return;

        if (state.method_28498(class_3922.field_17352) && state.method_11654(class_3922.field_17352)) {
            // Same rain test as candles: this block or the one above it.
            if (level.method_8520(pos) || level.method_8520(pos.method_10084())) {
                // 1. Play the extinguish sound
                level.method_8396(null, pos, class_3417.field_15222, class_3419.field_15245, 1.0F, 1.0F);

                // 2. Find and release items from the campfire's inventory
                class_3922.method_29288(null, level, pos, state);

                // 3. Turn off the LIT state (so the little column of smoke is not emitted)
                level.method_8652(pos, state.method_11657(class_3922.field_17352, false), 3);
            }
        }
    }
}
