/*
 * Gives every class_11187 instance its own parked flag and the hooks around it. The main-hand
 * interaction hook flips the flag only on the side where method_8608() is false, and plays the
 * configured message, sound and particles. While the flag is set, the tick hook calls the shadowed
 * method_72086 on every tick. The flag is saved and loaded with the entity under the key
 * "happy_ghast_parked". Separately, rider input is scaled by rideSpeedMultiplier whether or not
 * the ghast is parked.
 */
package com.renvotro.dev.happy_ghast_parking.mixin;

import com.renvotro.dev.happy_ghast_parking.config.HappyGhastConfig;

import net.minecraft.class_11187;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_11187.class)
public abstract class HappyGhastMixin {

    /**
     * Per-entity state, false for new ghasts; only the server-side branches and loading from save
     * data change it.
     */
    @Unique
    private boolean happy_ghast_parking$isParked = false;

    /**
     * The body is a stub that never runs; Mixin binds calls to the target's real method_72086, so
     * the name and the int parameter must match it exactly.
     */
    @Shadow
    private void method_72086(int timeout) {}

    // Sneak-clicking with an empty hand toggles parking; a normal click unparks
    @Inject(method = "method_5992", at = @At("HEAD"), cancellable = true)
    private void onMobInteract(class_1657 player, class_1268 interactionHand, CallbackInfoReturnable<class_1269> cir) {
        class_11187 ghast = (class_11187) (Object) this;

        // Only react to the main hand
        if (interactionHand != class_1268.field_5808) return;

        // Baby ghasts and ghasts without a harness are passed to vanilla interaction
        // untouched.
        if (ghast.method_6109() || !ghast.method_56677()) return;

        // This branch sets the return value on both sides, but only the method_8608()-false side
        // changes state, so vanilla handling of this click never runs on either side.
        if (player.method_5715() && player.method_5998(interactionHand).method_7960()) {
            if (!ghast.method_73183().method_8608()) {
                // Flipping means a second sneak-click with an empty hand reverses the first:
                // parked becomes unparked and back.
                happy_ghast_parking$isParked = !happy_ghast_parking$isParked;

                if (HappyGhastConfig.showMessage) {
                    String statusMessage = happy_ghast_parking$isParked ? "Happy Ghast Parked" : "Happy Ghast Unparked";
                    player.method_7353(class_2561.method_43470(statusMessage), true);
                }

                if (HappyGhastConfig.playSound) {
                    // The sound follows the new state, so field_59656 always means unparking,
                    // matching the plain-click branch below.
                    class_3414 sound = happy_ghast_parking$isParked ? class_3417.field_59657 : class_3417.field_59656;
                    ghast.method_73183().method_43128(
                            null, 
                            ghast.method_23317(), ghast.method_23318(), ghast.method_23321(), 
                            sound, 
                            class_3419.field_15254, 
                            1.0f, 1.0f
                    );
                }

                if (happy_ghast_parking$isParked) {
                    if (HappyGhastConfig.showParticles) {
                        // For example, if method_17681() is 4.0 and method_17682() is 4.0,
                        // spreadXZ is about 2.67 and spreadY is 2.0, so 20 particles spread around
                        // y + 2.0. The cast to class_3218 runs only inside the method_8608()-false
                        // branch.
                        double spreadXZ = ghast.method_17681() / 1.5;
                        double spreadY = ghast.method_17682() / 2.0;
                        
                        ((class_3218) ghast.method_73183()).method_65096(
                                class_2398.field_11211, 
                                ghast.method_23317(), 
                                ghast.method_23318() + spreadY, 
                                ghast.method_23321(), 
                                20, 
                                spreadXZ, 
                                spreadY, 
                                spreadXZ, 
                                0.0
                        );
                    }
                } else {
                    // Unparking in either branch calls method_5684(false); parking never calls it.
                    ghast.method_5684(false);
                }
            }
            cir.setReturnValue(class_1269.field_5812);
        } 
        else if (!player.method_5715() && !ghast.method_73183().method_8608() && happy_ghast_parking$isParked) {
            // No return value is set here, so after unparking the original interaction still runs
            // for this same click.
            happy_ghast_parking$isParked = false;

            if (HappyGhastConfig.showMessage) {
                player.method_7353(class_2561.method_43470("Happy Ghast Unparked"), true);
            }

            if (HappyGhastConfig.playSound) {
                ghast.method_73183().method_43128(
                        null, 
                        ghast.method_23317(), ghast.method_23318(), ghast.method_23321(), 
                        class_3417.field_59656, 
                        class_3419.field_15254, 
                        1.0f, 1.0f
                );
            }

            ghast.method_5684(false);
        }
    }

    // Keep a parked ghast still by refreshing its timeout every tick
    @Inject(method = "method_5773", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        class_11187 ghast = (class_11187) (Object) this;

        // Applied each tick only while the flag is set, so unparking simply stops the calls.
        if (!ghast.method_73183().method_8608() && happy_ghast_parking$isParked) {
            this.method_72086(10);
        }
    }

    // Scale the rider's input by the configured speed multiplier
    @Inject(method = "method_49482", at = @At("RETURN"), cancellable = true)
    private void onGetRiddenInput(class_1657 player, class_243 vec3, CallbackInfoReturnable<class_243> cir) {
        class_243 originalInput = cir.getReturnValue();
        if (originalInput != null) {
            // Works on the value the original already returned; a null result is passed through
            // unscaled. At a 250% slider setting, the multiplier passed to method_1021 is 2.5.
            cir.setReturnValue(originalInput.method_1021(HappyGhastConfig.rideSpeedMultiplier));
        }
    }

    @Inject(method = "method_5652", at = @At("TAIL"))
    private void onAddAdditionalSaveData(class_11372 valueOutput, CallbackInfo ci) {
        // The boolean is stored as an int: 1 for parked, 0 otherwise.
        valueOutput.method_71465("happy_ghast_parked", happy_ghast_parking$isParked ? 1 : 0);
    }

    /**
     * Reads with a default of 0, so saves lacking the key, or holding any value other than 1, load
     * as unparked.
     */
    @Inject(method = "method_5749", at = @At("TAIL"))
    private void onReadAdditionalSaveData(class_11368 valueInput, CallbackInfo ci) {
        // Parked state is stored as 0/1
        happy_ghast_parking$isParked = valueInput.method_71424("happy_ghast_parked", 0) == 1;
    }
}
