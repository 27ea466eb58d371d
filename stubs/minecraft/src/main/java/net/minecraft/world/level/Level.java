// Stand-in of the game's Level: registries, and the sounds played in it kept where a test can read them.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class Level {
    public final Random random = new Random(0);
    public final List<SoundEvent> sounds = new ArrayList<>();
    public boolean clientSide;

    public boolean isClientSide() {
        return clientSide;
    }

    public RegistryAccess registryAccess() {
        return new RegistryAccess();
    }

    /**
     * Only records the sound; the game plays it.
     */
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }
}
