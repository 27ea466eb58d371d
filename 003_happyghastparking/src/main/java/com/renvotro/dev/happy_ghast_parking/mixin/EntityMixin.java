/*
 * Adds two HEAD hooks to class_1297 that act only when the entity is a class_11187 whose
 * method_71617() is true while glowingWhenParked is set. One forces method_5851 to return true.
 * The other replaces the int from method_22861 with an RGB colour picked from the item in the
 * method_6118(class_1304.field_48824) slot, matched by its name string. When any condition fails,
 * both hooks leave the callback untouched and the original methods run.
 */
package com.renvotro.dev.happy_ghast_parking.mixin;

import com.renvotro.dev.happy_ghast_parking.config.HappyGhastConfig;

import net.minecraft.class_11187;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public abstract class EntityMixin {

    /**
     * Setting the return value at HEAD cancels the original method, so its own colour is never
     * computed. If the slot stack fails the method_7960 check, or its name matches no case, the
     * original result stands.
     */
    @Inject(method = "method_22861", at = @At("HEAD"), cancellable = true)
    private void onGetTeamColor(CallbackInfoReturnable<Integer> cir) {
        if ((Object) this instanceof class_11187 ghast) {
            if (ghast.method_71617() && HappyGhastConfig.glowingWhenParked) {
                class_1799 harnessStack = ghast.method_6118(class_1304.field_48824);
                if (!harnessStack.method_7960()) {
                    // The string comes from looking the item up in class_7923.field_41178 and is
                    // compared against the sixteen names below; only an exact match overrides the
                    // colour.
                    String path = class_7923.field_41178.method_10221(harnessStack.method_7909()).method_12832();
                    
                    // Glow colour matching the harness colour, as RGB
                    switch (path) {
                        // Each value packs red, green and blue bytes; for example 0xB02E26 in the
                        // red case is 176, 46, 38.
                        case "white_harness" -> cir.setReturnValue(0xF9FFFE);
                        case "orange_harness" -> cir.setReturnValue(0xF9801D);
                        case "magenta_harness" -> cir.setReturnValue(0xC74EBD);
                        case "light_blue_harness" -> cir.setReturnValue(0x3AB3DA);
                        case "yellow_harness" -> cir.setReturnValue(0xFED83D);
                        case "lime_harness" -> cir.setReturnValue(0x80C71F);
                        case "pink_harness" -> cir.setReturnValue(0xF38BAA);
                        case "gray_harness" -> cir.setReturnValue(0x474F52);
                        case "light_gray_harness" -> cir.setReturnValue(0x9D9D97);
                        case "cyan_harness" -> cir.setReturnValue(0x169C9C);
                        case "purple_harness" -> cir.setReturnValue(0x8932B8);
                        case "blue_harness" -> cir.setReturnValue(0x3C44AA);
                        case "brown_harness" -> cir.setReturnValue(0x835432);
                        case "green_harness" -> cir.setReturnValue(0x5E7C16);
                        case "red_harness" -> cir.setReturnValue(0xB02E26);
                        case "black_harness" -> cir.setReturnValue(0x1D1D21);
                        default -> {
                            // Unmapped color passes through cleanly
                        }
                    }
                }
            }
        }
    }

    // Parked ghasts always glow when the option is enabled
    @Inject(method = "method_5851", at = @At("HEAD"), cancellable = true)
    private void overrideGlowingState(CallbackInfoReturnable<Boolean> cir) {
        if ((Object) this instanceof class_11187 ghast) {
            if (ghast.method_71617() && HappyGhastConfig.glowingWhenParked) {
                // This can only force the value to true. When the ghast check or the option is
                // false, the original method decides as usual.
                cir.setReturnValue(true);
            }
        }
    }
}
