// Stand-in of the game's ServerWorld: its tick runs the scheduled block ticks that are due; random ticks go to
// blocks that ask for them; particles sent are kept where a test can read them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
    public final List<class_2394> particles = new ArrayList<>();

    public int method_65096(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Returns the count here, where the game returns how many players were sent the particles.
        for (int i = 0; i < count; i++) particles.add(particle);
        return count;
    }

    /** One game tick. */
    public void tick() {
        time++;
        for (Object[] entry : new ArrayList<>(scheduled)) {
            class_2338 pos = (class_2338) entry[0];
            class_2680 state = method_8320(pos);
            if ((long) entry[2] > time) continue;
            scheduled.remove(entry);
            if (state.method_26204() == entry[1]) state.method_26204().method_9588(state, this, pos, field_9229);
        }
    }

    public void randomTick(class_2338 pos) {
        class_2680 state = method_8320(pos);
        if (state.method_26204().method_9542(state)) state.method_26204().method_9514(state, this, pos, field_9229);
    }
}
