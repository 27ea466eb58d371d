/*
 * Wet sponges dry out near heat. The mixin makes class_2565 accept random ticks by returning true
 * from method_9542, and it overrides method_9514. On each random tick with
 * RMConfig.enableSpongeDrying on, it scans the 27 positions from -1 to +1 on every axis around
 * pos. It looks for a lit campfire, fire, soul fire or lava. At the first match it replaces the
 * block with field_10258's default state, plays a sound and fires world event 2009. The parent
 * tick runs afterwards in every case.
 */
package com.renvotro.dev.realistic_mechanics.mixin;

import com.renvotro.dev.realistic_mechanics.config.RMConfig;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2565;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3922;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_2565.class)
public abstract class WetSpongeBlockMixin extends class_2248 {

    public WetSpongeBlockMixin(class_4970.class_2251 properties) {
        super(properties);
    }

    // Allow the sponge to randomly tick
    public boolean method_9542(class_2680 state) {
        return true;
    }

    @Override
    public void method_9514(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        // With drying disabled it defers entirely to the parent tick and skips the scan.
        if (!RMConfig.enableSpongeDrying) {
            super.method_9514(state, level, pos, random);
            return;
        }

        boolean nearHeatSource = false;

        // Check a 3x3x3 area around the sponge for heat sources
        for (class_2338 testPos : class_2338.method_10097(pos.method_10069(-1, -1, -1), pos.method_10069(1, 1, 1))) {
            class_2680 testState = level.method_8320(testPos);

            // Check lit campfire or generic fire/lava blocks
            boolean isCampfire = testState.method_26204() instanceof class_3922 && testState.method_28498(class_3922.field_17352) && testState.method_11654(class_3922.field_17352);
            boolean isFireOrLava = testState.method_27852(class_2246.field_10036) || testState.method_27852(class_2246.field_22089) || testState.method_27852(class_2246.field_10164);
            
            if (isCampfire || isFireOrLava) {
                nearHeatSource = true;
                // Stops at the first heat source, since one is enough to trigger drying.
                break;
            }
        }

        if (nearHeatSource) {
            // Turn it into a regular sponge
            level.method_8652(pos, class_2246.field_10258.method_9564(), 3);
            level.method_8396(null, pos, class_3417.field_49173, class_3419.field_15245, 1.0f, 1.0f);
            level.method_20290(2009, pos, 0);
        }

        // The parent tick receives the original state argument, not the sponge state written
        // above.
        super.method_9514(state, level, pos, random);
    }
}
