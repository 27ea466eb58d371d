// Stand-in of the game's main class: the bootstrap registers the vanilla content the mods use.
package net.minecraft.client.main;

import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;

public class Main {
    public static void bootstrap() {
        Blocks.AIR.defaultBlockState();
        Items.AIR.getClass();
        Enchantments.SILK_TOUCH.location();
    }

    public static void main(String[] args) {
        // Only prints a line. The game's main starts the client.
        System.out.println("Stand-in game running with the mods loaded.");
    }
}
