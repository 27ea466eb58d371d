// Stand-in of the game's SoundSource.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS, PLAYERS
}
