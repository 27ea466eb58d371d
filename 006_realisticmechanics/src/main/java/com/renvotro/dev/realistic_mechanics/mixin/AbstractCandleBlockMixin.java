package com.renvotro.dev.realistic_mechanics.mixin;

import com.renvotro.dev.realistic_mechanics.config.RMConfig;

import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5540;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds rain extinguishing to candles through a self-rescheduling scheduled tick that runs every 10
 * ticks while lit.
 */
@Mixin(class_5540.class)
public abstract class AbstractCandleBlockMixin extends class_2248 {

    // Required constructor for Mixin classes
    public AbstractCandleBlockMixin(class_4970.class_2251 settings) { super(settings); }

    /**
     * Hook 1: Intercepts the setLit method (static).
     * When a flame is lit, we start the schedule.
     */
    @Inject(method = "method_31612", at = @At("TAIL"))
    private static void onSetLit(class_1936 level, class_2680 state, class_2338 pos, boolean lit, CallbackInfo ci) {
        // If the fire is being lit, and it's on the Server
        if (lit && level instanceof class_3218 serverWorld) {
            // Only the server schedules; 10 ticks is half a second at the normal 20 ticks per
            // second.
            serverWorld.method_64310(pos, state.method_26204(), 10);
        }
    }

    /**
     * Hook 2: If a lit candle is placed, a tick is scheduled at this position.
     */
    @Override
    protected void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean moved) {
        // The parent logic runs first so the replacement proceeds as usual before the extra check
        // is scheduled.
        super.method_9615(state, level, pos, oldState, moved);

        // If the placed state is lit
        if (!level.method_8608() && state.method_28498(class_5540.field_27083) && state.method_11654(class_5540.field_27083)) {
            // Schedule a check.
            level.method_64310(pos, this, 10);
        }
    }

    /**
     * Hook 3: Safe-checks the rain.
     * Only checks if it's raining if the candle is currently ON (LIT).
     */
    @Override
    protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {

        // With the option off, the parent tick runs and no new check is scheduled, so the loop
        // ends.
        if (!RMConfig.enableRainExtinguishesFires) {
            super.method_9588(state, level, pos, random);
            return;
        }

        super.method_9588(state, level, pos, random);

        // Super safe check: Does the block have this property and is it true?
        if (state.method_28498(class_5540.field_27083) && state.method_11654(class_5540.field_27083)) {
            // Rain at the block or one above it counts, covering a candle whose own cell reports
            // no rain.
            if (level.method_8520(pos) || level.method_8520(pos.method_10084())) {
                // A null entity is passed, so no player is recorded as the cause.
                class_5540.method_31614(null, state, level, pos);
            } else {
                // Reschedule the next check in 10 ticks
                level.method_64310(pos, this, 10);
            }
        }
    }

}
