/*
 * Pairs each of the eight ModBlocks buttons with a class_1747 item of the same name and adds them
 * to a creative tab. Item fields are static, so reading ModBlocks fields during their
 * initialization first initializes ModBlocks, registering the blocks before the items. init()
 * triggers this initialization and registers a listener that runs later, when the tab's entries
 * are built.
 */
package com.renvotro.dev.copper_buttons.registry;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Central registry for all mod item registrations and initialization.
 */
public class ModItems {

    /**
     * Registers a BlockItem for a given block.
     *
     * @param name  Registry name (e.g., "copper_button").
     * @param block The block to associate with this item.
     * @return The registered BlockItem.
     */
    private static class_1792 registerBlockItem(String name, class_2248 block) {
        // The key is required by method_63686 on the item settings and names the same
        // copper_buttons id the item is registered under below.
        class_5321<class_1792> key = class_5321.method_29179(
                class_7924.field_41197,
                class_2960.method_60655("copper_buttons", name)
        );

        class_1747 item = new class_1747(block, new class_1792.class_1793().method_63686(key));

        return class_2378.method_10230(
                class_7923.field_41178,
                class_2960.method_60655("copper_buttons", name),
                item
        );
    }

    /**
     * Initialized in declaration order; each name repeats the ModBlocks name, so every item's id
     * equals its block's id.
     */
    public static final class_1792 COPPER_BUTTON = registerBlockItem("copper_button", ModBlocks.COPPER_BUTTON);
    public static final class_1792 EXPOSED_COPPER_BUTTON = registerBlockItem("exposed_copper_button", ModBlocks.EXPOSED_COPPER_BUTTON);
    public static final class_1792 WEATHERED_COPPER_BUTTON = registerBlockItem("weathered_copper_button", ModBlocks.WEATHERED_COPPER_BUTTON);
    public static final class_1792 OXIDIZED_COPPER_BUTTON = registerBlockItem("oxidized_copper_button", ModBlocks.OXIDIZED_COPPER_BUTTON);

    public static final class_1792 WAXED_COPPER_BUTTON = registerBlockItem("waxed_copper_button", ModBlocks.WAXED_COPPER_BUTTON);
    public static final class_1792 WAXED_EXPOSED_COPPER_BUTTON = registerBlockItem("waxed_exposed_copper_button", ModBlocks.WAXED_EXPOSED_COPPER_BUTTON);
    public static final class_1792 WAXED_WEATHERED_COPPER_BUTTON = registerBlockItem("waxed_weathered_copper_button", ModBlocks.WAXED_WEATHERED_COPPER_BUTTON);
    public static final class_1792 WAXED_OXIDIZED_COPPER_BUTTON = registerBlockItem("waxed_oxidized_copper_button", ModBlocks.WAXED_OXIDIZED_COPPER_BUTTON);

    /**
     * Registers the mod's items into the redstone creative mode inventory tab.
     */
    public static void init() {
        // Entries are appended in call order, so the four unwaxed buttons appear first, from
        // COPPER_BUTTON to OXIDIZED_COPPER_BUTTON, followed by the waxed ones in the same order.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).register(entries -> {
            entries.method_45421(COPPER_BUTTON);
            entries.method_45421(EXPOSED_COPPER_BUTTON);
            entries.method_45421(WEATHERED_COPPER_BUTTON);
            entries.method_45421(OXIDIZED_COPPER_BUTTON);
            entries.method_45421(WAXED_COPPER_BUTTON);
            entries.method_45421(WAXED_EXPOSED_COPPER_BUTTON);
            entries.method_45421(WAXED_WEATHERED_COPPER_BUTTON);
            entries.method_45421(WAXED_OXIDIZED_COPPER_BUTTON);
        });
    }
}
