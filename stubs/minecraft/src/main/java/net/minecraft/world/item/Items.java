// Stand-in of the game's Items: the few the mods and their tests use.
package net.minecraft.world.item;

public class Items {
    public static final Item AIR = new Item();
    public static final Item GOLDEN_DANDELION = new Item();
    public static final Item WHEAT = new Item();
}
