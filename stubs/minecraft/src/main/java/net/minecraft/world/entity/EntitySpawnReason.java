// Stand-in of the game's EntitySpawnReason.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    TRIGGERED
}
