/*
 * Snowball hits put out fire when RMConfig.enableExtinguishingSnowballs is on. A head injection
 * into class_1680's method_7488 reads the hit result, and only the server-side instance acts. An
 * entity hit calls method_5646 on the struck entity. A block hit passes both the struck block and
 * its neighbour on the hit face to extinguishBlock. Because the injection is not cancellable, the
 * original hit handling still runs afterwards.
 */
package com.renvotro.dev.realistic_mechanics.mixin;

import com.renvotro.dev.realistic_mechanics.config.RMConfig;

import net.minecraft.class_1297;
import net.minecraft.class_1680;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2680;
import net.minecraft.class_3922;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1680.class)
public abstract class SnowballMixin {

    @Inject(method = "method_7488", at = @At("HEAD"))
    private void onHitExtinguish(class_239 hitResult, CallbackInfo ci) {
        if (!RMConfig.enableExtinguishingSnowballs) return;

        class_1680 snowball = (class_1680) (Object) this;
        class_1937 level = snowball.method_73183();

        if (level.method_8608()) return; // Only run on server

        if (hitResult.method_17783() == class_239.class_240.field_1331) {
            // Entity hit
            class_3966 entityHit = (class_3966) hitResult;
            class_1297 hitEntity = entityHit.method_17782();

            // Extinguish entities
            hitEntity.method_5646();

        } else if (hitResult.method_17783() == class_239.class_240.field_1332) {
            // Block hit
            class_3965 blockHit = (class_3965) hitResult;
            class_2338 pos = blockHit.method_17777();
            // The neighbour across the hit face is also checked, because the hit result names the
            // solid block struck, not a fire occupying the space beside it.
            class_2338 sidePos = pos.method_10093(blockHit.method_17780());

            extinguishBlock(level, pos);
            extinguishBlock(level, sidePos);

        }
    }

    /**
     * Makes at most one change per position: fire is tested first. The campfire branch runs only
     * if the state has the lit property and it is true, so any other block is left untouched.
     */
    private void extinguishBlock(class_1937 level, class_2338 pos) {
        class_2680 state = level.method_8320(pos);

        // Extinguish Fire and Soul Fire
        if (state.method_27852(class_2246.field_10036) || state.method_27852(class_2246.field_22089)) {
            level.method_8650(pos, false);
        }
        // Extinguish Campfires
        else if (state.method_28498(class_3922.field_17352) && state.method_11654(class_3922.field_17352)) {
            // Writes back the same state with only the lit property changed to false, keeping the
            // campfire's other properties, then plays world event 1009 at pos with a null source.
            level.method_8652(pos, state.method_11657(class_3922.field_17352, false), 3);
            level.method_8444(null, 1009, pos, 0);
        }
    }
}
