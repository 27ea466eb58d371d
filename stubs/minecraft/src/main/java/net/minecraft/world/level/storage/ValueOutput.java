// Stand-in of the game's ValueOutput.
package net.minecraft.world.level.storage;

public interface ValueOutput {
    void putBoolean(String key, boolean value);
}
