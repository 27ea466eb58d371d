// Stand-in of the game's entity types.
package net.minecraft.world.entity;

public class EntityTypes {
    public static final EntityType<Display.BlockDisplay> BLOCK_DISPLAY = new EntityType<>(Display.BlockDisplay::new);
}
