// Stand-in of the game's Level; sounds played in it are kept where a test can read them.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.sounds.SoundEvent;

public class Level {
    public final Random random = new Random(0);
    public final List<SoundEvent> sounds = new ArrayList<>();
    public boolean clientSide;

    public boolean isClientSide() {
        return clientSide;
    }
}
