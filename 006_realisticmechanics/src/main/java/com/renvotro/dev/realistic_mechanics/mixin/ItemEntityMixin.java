/*
 * Heavy items get a steady sink in place of their normal movement in liquids. Two head injections
 * target two movement methods of class_1542, which their names and comments tie to water and to
 * lava. Each one runs only when RMConfig.enableHeavyItemsSink is on and the entity's method_6983
 * result matches HEAVY_ITEMS. When both hold, it writes a new velocity and cancels the original
 * method; the two differ only in the horizontal factor.
 */
package com.renvotro.dev.realistic_mechanics.mixin;

import com.renvotro.dev.realistic_mechanics.Realistic_mechanics;
import com.renvotro.dev.realistic_mechanics.config.RMConfig;

import net.minecraft.class_1542;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1542.class)
public abstract class ItemEntityMixin {

    @Inject(method = "method_6974", at = @At("HEAD"), cancellable = true)
    private void onSetUnderwaterMovement(CallbackInfo ci) {
        // With the flag off it returns without cancelling, so the original method runs unchanged.
        if (!RMConfig.enableHeavyItemsSink) return;

        class_1542 item = (class_1542) (Object) this;
        if (item.method_6983().method_31573(Realistic_mechanics.HEAVY_ITEMS)) {
            // Heavy items replace the vanilla buoyancy with a steady sink.
            class_243 velocity = item.method_18798();
            // Slight horizontal drag, falling speed keeps accelerating by 0.04 per tick.
            item.method_18800(velocity.field_1352 * 0.99F, velocity.field_1351 - 0.04,
                    velocity.field_1350 * 0.99F);
            // Cancelling skips the original method body, so its own velocity change is not added
            // on top of the sink.
            ci.cancel();
        }
    }

    @Inject(method = "method_24348", at = @At("HEAD"), cancellable = true)
    private void onSetUnderLavaMovement(CallbackInfo ci) {
        if (!RMConfig.enableHeavyItemsSink) return;

        class_1542 item = (class_1542) (Object) this;

        if (item.method_6983().method_31573(Realistic_mechanics.HEAVY_ITEMS)) {
            // Same sinking behaviour in lava, with stronger horizontal drag
            class_243 velocity = item.method_18798();
            // Example: velocity (1.0, 0.2, 0) becomes about (0.95, 0.16, 0) here, while the water
            // handler gives (0.99, 0.16, 0).
            item.method_18800(velocity.field_1352 * 0.95F, velocity.field_1351 - 0.04,
                    velocity.field_1350 * 0.95F);
            ci.cancel();
        }
    }
}
