// Stand-in of the game's World: block states by position, rain, scheduled ticks, and the world events and sounds
// it was asked to play, kept where a test can read them.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 implements class_1936 {
    public final class_5819 field_9229 = new class_5819(0);
    protected final Map<class_2338, class_2680> blocks = new HashMap<>();
    protected final List<Object[]> scheduled = new ArrayList<>();
    protected long time;
    public boolean raining;
    public final List<Integer> events = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /** On the server the new block is told it was placed, with the state it replaced. */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // Flags are ignored here, so no neighbor updates happen as they would in the game.
        class_2680 old = blocks.put(pos.toImmutable(), state);
        if (old == null) old = class_2246.field_10124.method_9564();
        if (!method_8608() && !state.equals(old)) state.method_26204().method_9615(state, this, pos, old, false);
        // Reports a change even when that state was already there, where the game returns false.
        return true;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    public boolean method_8650(class_2338 pos, boolean move) {
        return method_8501(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8608() {
        return false;
    }

    /** Rain falls on a position while it rains and no block other than air stands at it or above it. */
    public boolean method_8520(class_2338 pos) {
        return raining && blocks.entrySet().stream().noneMatch(e -> e.getKey().x == pos.x && e.getKey().z == pos.z
                && e.getKey().y >= pos.y && !e.getValue().method_27852(class_2246.field_10124));
    }

    public class_8109 method_48963() {
        return new class_8109();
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

    public void method_43128(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    /** A tick already waiting for this block here is not scheduled twice. */
    public void method_64310(class_2338 pos, class_2248 block, int delay) {
        if (scheduled.stream().noneMatch(e -> e[0].equals(pos) && e[1] == block)) scheduled.add(new Object[] {pos.toImmutable(), block, time + delay});
    }
}
