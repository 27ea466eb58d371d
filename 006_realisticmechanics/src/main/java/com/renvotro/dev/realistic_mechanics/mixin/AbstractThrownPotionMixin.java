/*
 * Adds irrigation from thrown potions. After the potion's hit handler finishes on the server, the
 * potion's contents are tested against one potion registry entry. On a match, the code walks the
 * 3×3×3 block cube around the hit point, sets the property field_11009 of field_10362 blocks to 7,
 * and gives each crop not yet at its final stage a one-in-three chance to grow one age step.
 */
package com.renvotro.dev.realistic_mechanics.mixin;

import com.renvotro.dev.realistic_mechanics.config.RMConfig;

import net.minecraft.class_1686;
import net.minecraft.class_1799;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_239;
import net.minecraft.class_2680;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1686.class)
public abstract class AbstractThrownPotionMixin {

    @Inject(method = "method_7488", at = @At("TAIL"))
    private void onHitWaterSplash(class_239 hitResult, CallbackInfo ci) {
        if (!RMConfig.enableSplashWaterIrrigation) {
            return;
        }

        class_1686 potion = (class_1686) (Object) this;
        class_1937 level = potion.method_73183();

        if (!level.method_8608()) {
            class_1799 stack = potion.method_7495();
            class_1844 contents = stack.method_58695(class_9334.field_49651, class_1844.field_49274);

            if (contents.method_57401(class_1847.field_8991)) {
                // The hit position is a vector; method_49638 floors it to the containing block,
                // which becomes the cube's centre. For example, a hit at (10.4, 64.0, -3.2)
                // centres on block (10, 64, -4), so x runs 9 to 11 and z runs -5 to -3.
                class_2338 center = class_2338.method_49638(hitResult.method_17784());

                for (int x = -1; x <= 1; x++) {
                    for (int y = -1; y <= 1; y++) {
                        for (int z = -1; z <= 1; z++) {
                            class_2338 pos = center.method_10069(x, y, z);
                            class_2680 state = level.method_8320(pos);

                            if (state.method_27852(class_2246.field_10362)) {
                                // Flag 3 also notifies neighbouring blocks; the crop update below
                                // uses flag 2, which only sends the change to clients.
                                level.method_8652(pos, state.method_11657(class_2344.field_11009, 7), 3);
                            }

                            else if (state.method_26204() instanceof class_2302 crop) {

                                if (!crop.method_9825(state)) {
                                    // method_43048(3) returns 0, 1 or 2, so each eligible crop
                                    // block in the cube grows with probability 1/3, decided
                                    // independently per block.
                                    if (level.field_9229.method_43048(3) == 0) {
                                        // age + 1 cannot pass the last stage, because crops for
                                        // which method_9825 is true were skipped above.
                                        level.method_8652(pos, crop.method_9828(crop.method_9829(state) + 1), 2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
