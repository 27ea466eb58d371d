/*
 * Creates and registers eight button blocks under the copper_buttons namespace as static fields,
 * so registration happens when the class is first initialized; init() has an empty body and exists
 * so callers can force that. Four fields use CopperButtonBlock, each with its own
 * class_5955.class_5811 constant and tick setting, and four use WaxedCopperButtonBlock with the
 * same four tick settings. Tick values are read from CopperButtonsConfig.INSTANCE during
 * initialization, so the config must be ready before this class loads. ModItems reads these fields
 * to build matching items.
 */
package com.renvotro.dev.copper_buttons.registry;

import com.renvotro.dev.copper_buttons.block.CopperButtonBlock;
import com.renvotro.dev.copper_buttons.block.WaxedCopperButtonBlock;
import com.renvotro.dev.copper_buttons.config.CopperButtonsConfig;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5955;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8177;

/**
 * Central registry for all custom copper buttons of the mod.
 */
public class ModBlocks {

    /**
     * Builds the key given to method_63500 in each settings chain, with the same namespace and
     * name that register() uses, so a block's settings key and registry id agree only while both
     * calls receive the same string.
     */
    private static class_5321<class_2248> key(String name) {
        return class_5321.method_29179(class_7924.field_41254, class_2960.method_60655("copper_buttons", name));
    }

    /**
     * Fields initialize top to bottom, so blocks register in this order. The unwaxed buttons share
     * this settings chain ending in method_9640; the waxed ones below use the same chain without
     * it.
     */
    public static final class_2248 COPPER_BUTTON = register("copper_button",
            new CopperButtonBlock(
                    class_5955.class_5811.field_28704,
                    class_8177.field_42819,
                    CopperButtonsConfig.INSTANCE.copperButtonTicks,
                    class_4970.class_2251.method_9637()
                            .method_63500(key("copper_button"))
                            .method_9634()
                            .method_9632(0.5f)
                            .method_29292()
                            .method_9640()
            )
    );

    /**
     * Same as COPPER_BUTTON except for the field_28705 constant, its own key and the
     * exposedButtonTicks setting.
     */
    public static final class_2248 EXPOSED_COPPER_BUTTON = register("exposed_copper_button",
            new CopperButtonBlock(
                    class_5955.class_5811.field_28705,
                    class_8177.field_42819,
                    CopperButtonsConfig.INSTANCE.exposedButtonTicks,
                    class_4970.class_2251.method_9637()
                            .method_63500(key("exposed_copper_button"))
                            .method_9634()
                            .method_9632(0.5f)
                            .method_29292()
                            .method_9640()
            )
    );

    /**
     * Same as COPPER_BUTTON except for the field_28706 constant, its own key and the
     * weatheredButtonTicks setting.
     */
    public static final class_2248 WEATHERED_COPPER_BUTTON = register("weathered_copper_button",
            new CopperButtonBlock(
                    class_5955.class_5811.field_28706,
                    class_8177.field_42819,
                    CopperButtonsConfig.INSTANCE.weatheredButtonTicks,
                    class_4970.class_2251.method_9637()
                            .method_63500(key("weathered_copper_button"))
                            .method_9634()
                            .method_9632(0.5f)
                            .method_29292()
                            .method_9640()
            )
    );

    /**
     * Same as COPPER_BUTTON except for the field_28707 constant, its own key and the
     * oxidizedButtonTicks setting.
     */
    public static final class_2248 OXIDIZED_COPPER_BUTTON = register("oxidized_copper_button",
            new CopperButtonBlock(
                    class_5955.class_5811.field_28707,
                    class_8177.field_42819,
                    CopperButtonsConfig.INSTANCE.oxidizedButtonTicks,
                    class_4970.class_2251.method_9637()
                            .method_63500(key("oxidized_copper_button"))
                            .method_9634()
                            .method_9632(0.5f)
                            .method_29292()
                            .method_9640()
            )
    );

    /**
     * WaxedCopperButtonBlock takes no class_5955.class_5811 constant; this block shares
     * copperButtonTicks with COPPER_BUTTON, so both get the same tick value from the config.
     */
    public static final class_2248 WAXED_COPPER_BUTTON = register("waxed_copper_button",
            new WaxedCopperButtonBlock(
                    class_8177.field_42819,
                    CopperButtonsConfig.INSTANCE.copperButtonTicks,
                    class_4970.class_2251.method_9637()
                            .method_63500(key("waxed_copper_button"))
                            .method_9634()
                            .method_9632(0.5f)
                            .method_29292()
            )
    );

    /**
     * Shares exposedButtonTicks with EXPOSED_COPPER_BUTTON.
     */
    public static final class_2248 WAXED_EXPOSED_COPPER_BUTTON = register("waxed_exposed_copper_button",
            new WaxedCopperButtonBlock(
                    class_8177.field_42819,
                    CopperButtonsConfig.INSTANCE.exposedButtonTicks,
                    class_4970.class_2251.method_9637()
                            .method_63500(key("waxed_exposed_copper_button"))
                            .method_9634()
                            .method_9632(0.5f)
                            .method_29292()
            )
    );

    /**
     * Shares weatheredButtonTicks with WEATHERED_COPPER_BUTTON.
     */
    public static final class_2248 WAXED_WEATHERED_COPPER_BUTTON = register("waxed_weathered_copper_button",
            new WaxedCopperButtonBlock(
                    class_8177.field_42819,
                    CopperButtonsConfig.INSTANCE.weatheredButtonTicks,
                    class_4970.class_2251.method_9637()
                            .method_63500(key("waxed_weathered_copper_button"))
                            .method_9634()
                            .method_9632(0.5f)
                            .method_29292()
            )
    );

    /**
     * Shares oxidizedButtonTicks with OXIDIZED_COPPER_BUTTON.
     */
    public static final class_2248 WAXED_OXIDIZED_COPPER_BUTTON = register("waxed_oxidized_copper_button",
            new WaxedCopperButtonBlock(
                    class_8177.field_42819,
                    CopperButtonsConfig.INSTANCE.oxidizedButtonTicks,
                    class_4970.class_2251.method_9637()
                            .method_63500(key("waxed_oxidized_copper_button"))
                            .method_9634()
                            .method_9632(0.5f)
                            .method_29292()
            )
    );

    /**
     * Registers a block into the game registry.
     *
     * @param name  The unique name for the block.
     * @param block The block instance to be registered.
     * @return The registered block instance.
     */
    private static class_2248 register(String name, class_2248 block) {
        // Registers into field_41175, the same registry the lightning hook queries for
        // copper_buttons:copper_button.
        return class_2378.method_10230(
                class_7923.field_41175,
                class_2960.method_60655("copper_buttons", name),
                block
        );
    }

    /**
     * Initializes block registrations for the mod.
     */
    public static void init() {}
}
