/*
 * After the cauldron interaction tables are bootstrapped, one shared wash handler is added to the
 * map in class_5620.field_27776 for a fixed list of 45 items. When enabled, the handler asks
 * getWhiteVariant for a replacement item chosen by the held item's name suffix. On the server it
 * swaps the held stack for that item, increments a player statistic and lowers the cauldron's
 * level; the client only returns success.
 */
package com.renvotro.dev.realistic_mechanics.mixin;

import com.renvotro.dev.realistic_mechanics.config.RMConfig;

import java.util.Map;

import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3468;
import net.minecraft.class_5328;
import net.minecraft.class_5556;
import net.minecraft.class_5620;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_5620.class)
public interface CauldronInteractionMixin {

    @Inject(method = "method_32212", at = @At("TAIL"))
    private static void onBootStrap(CallbackInfo ci) {

        // comp_1982 is the map the table uses to pick an interaction by held item. Putting into it
        // replaces any interaction already registered for those items.
        Map<class_1792, class_5620> waterMap = class_5620.field_27776.comp_1982();

        // Logic to wash
        class_5620 washInteraction = (state, level, pos, player, hand, stack) -> {

            // The toggle is read on every click, so changing it in the settings screen takes
            // effect without a restart.
            if (!RMConfig.enableCauldronWashing) {
                return class_1269.field_5811;
            }

            class_1792 current = stack.method_7909();
            class_1792 whiteVariant = getWhiteVariant(current);

            // Items matching none of the three suffixes, and the three target items themselves,
            // get null and fall through to the pass result.
            if (whiteVariant != null) {
                if (!level.method_8608()) {

                    // The held stack and a single new replacement item go to the exchange helper,
                    // and the stack it returns becomes the contents of that hand.
                    player.method_6122(hand, class_5328.method_30012(
                            stack,
                            player,
                            new class_1799(whiteVariant)
                    ));

                    player.method_7281(class_3468.field_15373);
                    // Uses the cauldron state from before the click and lowers its fluid level by
                    // one step, which is the cost of one wash.
                    class_5556.method_31650(state, level, pos);
                }
                return class_1269.field_5812; // Success
            }

            return class_1269.field_5811; // Pass
        };

        // Only items for which getWhiteVariant returns non-null do anything here; any other item
        // added to this array would simply get the pass result.
        class_1792[] dyeables = {
                class_1802.field_19045, class_1802.field_19046, class_1802.field_19047, class_1802.field_19048,
                class_1802.field_19049, class_1802.field_19050, class_1802.field_19051, class_1802.field_19052,
                class_1802.field_19053, class_1802.field_19054, class_1802.field_19055, class_1802.field_19056,
                class_1802.field_19057, class_1802.field_19058, class_1802.field_19059, class_1802.field_8683,
                class_1802.field_8384, class_1802.field_8078, class_1802.field_8142, class_1802.field_8253,
                class_1802.field_8580, class_1802.field_8875, class_1802.field_8654, class_1802.field_8290,
                class_1802.field_8098, class_1802.field_8115, class_1802.field_8294, class_1802.field_8664,
                class_1802.field_8482, class_1802.field_8611, class_1802.field_8059, class_1802.field_8349,
                class_1802.field_8286, class_1802.field_8863, class_1802.field_8679, class_1802.field_8417,
                class_1802.field_8754, class_1802.field_8146, class_1802.field_8390, class_1802.field_8262,
                class_1802.field_8893, class_1802.field_8464, class_1802.field_8368, class_1802.field_8789,
                class_1802.field_8112
        };

        for (class_1792 item : dyeables) {
            waterMap.put(item, washInteraction);
        }
    }

    private static class_1792 getWhiteVariant(class_1792 item) {
        // Matching works on suffixes of the item's toString text, checked in order. For example, a
        // name ending in _carpet returns field_8850, unless the item already is field_8850, in
        // which case it falls through to the bed test and then to null.
        String name = item.toString();
        if (name.endsWith("_wool") && item != class_1802.field_19044) {
            return class_1802.field_19044;
        }
        if (name.endsWith("_carpet") && item != class_1802.field_8850) {
            return class_1802.field_8850;
        }
        if (name.endsWith("_bed") && item != class_1802.field_8258) {
            return class_1802.field_8258;
        }
        return null;
    }
}
