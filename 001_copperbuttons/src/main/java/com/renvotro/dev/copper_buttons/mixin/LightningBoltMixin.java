/*
 * Hooks the start of class_1538's static method_34707, which receives a level and a position, and
 * replaces copper buttons near that position. Each CopperButtonBlock in the 3x3x3 cube around the
 * position becomes the copper_buttons:copper_button block. Several random walks then start from
 * it, and each walk swaps neighbouring copper buttons for the block
 * CopperButtonBlock.getPreviousButton returns. The injection never cancels, so the hooked method
 * still runs afterwards.
 */
package com.renvotro.dev.copper_buttons.mixin;

import com.renvotro.dev.copper_buttons.Copper_buttons;
import com.renvotro.dev.copper_buttons.block.CopperButtonBlock;

import java.util.Optional;

import net.minecraft.class_1538;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin to detect when lightning strikes and revert oxidized copper buttons.
 */
@Mixin(class_1538.class)
public class LightningBoltMixin {

    /**
     * Injecting at HEAD runs this before the hooked method's own code, on the same level and
     * position; the parameter list must match method_34707's.
     */
    @Inject(method = "method_34707", at = @At("HEAD"))
    private static void copperButtons$clearStrike(class_1937 level, class_2338 pos, CallbackInfo ci) {
        Copper_buttons.LOGGER.info("[Copper Buttons] Lightning strike detected at: " + pos);

        // 1) Search for a copper button in a 3x3x3 area around the strike
        for (class_2338 checkPos : class_2338.method_10097(pos.method_10069(-1, -1, -1), pos.method_10069(1, 1, 1))) {
            // Corners offset by -1 and +1 on each axis span 27 positions, including the strike
            // position itself. The loop keeps going after a match, so each button found gets its
            // own cleaning and walks.
            class_2680 state = level.method_8320(checkPos);
            if (state.method_26204() instanceof CopperButtonBlock) {
                Copper_buttons.LOGGER.info("[Copper Buttons] Found a copper button near the strike! Cleaning...");

                // 2) Clean the hit button
                class_2248 cleanBlock = class_7923.field_41175.method_10223(class_2960.method_60655("copper_buttons", "copper_button")).get().comp_349();
                // The replacement state is built from the old one via method_34725; the lookup's
                // .get() needs copper_buttons:copper_button to be registered.
                level.method_8501(checkPos, cleanBlock.method_34725(state));

                // 3) Spread the cleaning to nearby copper buttons
                class_2338.class_2339 mutable = checkPos.method_25503();
                // Walk count is a random draw plus 3, and each walk's hop limit is a fresh draw
                // plus 1; draws of 1 and 4 give 4 walks, the first with up to 5 hops.
                int walks = level.field_9229.method_43048(3) + 3;
                for (int j = 0; j < walks; j++) {
                    int hops = level.field_9229.method_43048(8) + 1;
                    // Every walk restarts from the found button, not from where the previous walk
                    // stopped.
                    mutable.method_10101(checkPos);

                    for (int i = 0; i < hops; i++) {
                        boolean found = false;

                        // Try up to 10 random positions next to the current one
                        for (class_2338 randomPos : class_2338.method_34848(level.field_9229, 10, mutable, 1)) {
                            class_2680 randomState = level.method_8320(randomPos);
                            if (randomState.method_26204() instanceof CopperButtonBlock) {
                                // A button with no previous block is passed over like any other
                                // block, and the next candidate is tried.
                                Optional<class_2248> prevBlock = CopperButtonBlock.getPreviousButton(randomState.method_26204());
                                if (prevBlock.isPresent()) {
                                    level.method_8501(randomPos, prevBlock.get().method_34725(randomState));
                                    level.method_20290(3002, randomPos, -1); // Spawn visual cleanup effect
                                    mutable.method_10101(randomPos);
                                    found = true;
                                    break;
                                }
                            }
                        }

                        // A hop that finds nothing ends only this walk; the remaining walks still
                        // run.
                        if (!found) {
                            break;
                        }
                    }
                }
            }
        }
    }
}
