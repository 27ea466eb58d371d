// Stand-in of the game's World: block states by position, scheduled ticks, and the world events and sounds it
// was asked to play, kept where a test can read them.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 {
    public final class_5819 field_9229 = new class_5819(0);
    protected final Map<class_2338, class_2680> blocks = new HashMap<>();
    protected final List<Object[]> scheduled = new ArrayList<>();
    protected long time;
    public final List<Integer> events = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        blocks.put(pos.toImmutable(), state);
        return true;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    public void method_8444(class_1657 player, int event, class_2338 pos, int data) {
        events.add(event);
    }

    public void method_20290(int event, class_2338 pos, int data) {
        events.add(event);
    }

    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    public void method_64310(class_2338 pos, class_2248 block, int delay) {
        scheduled.add(new Object[] {pos.toImmutable(), block, time + delay});
    }
}
