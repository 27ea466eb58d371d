// Stand-in of the game's Entity: position, size, velocity, fire, glowing, team colour, saving and loading, and
// landing on a block.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1297 {
    protected final class_1937 level;
    public boolean sneaking;
    public double x;
    public double y;
    public double z;
    private class_243 velocity = new class_243(0, 0, 0);
    public int fireTicks;
    public boolean invulnerable;
    public boolean glowing;
    protected float width = 0.6F;
    protected float height = 1.8F;

    public class_1297(class_1937 level) {
        this.level = level;
    }

    public class_1937 method_73183() {
        return level;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public float method_17681() {
        return width;
    }

    public float method_17682() {
        return height;
    }

    public void method_5684(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    /** Plain white without a team. */
    public int method_22861() {
        return 0xFFFFFF;
    }

    public boolean method_5851() {
        return glowing;
    }

    /** The entity's saved data, as the game writes it. */
    public Map<String, Object> save() {
        Map<String, Object> data = new HashMap<>();
        method_5652(data::put);
        return data;
    }

    public void load(Map<String, Object> data) {
        method_5749((key, fallback) -> (Integer) data.getOrDefault(key, fallback));
    }

    public void method_5652(class_11372 output) {
    }

    public void method_5749(class_11368 input) {
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public void method_5646() {
        fireTicks = 0;
    }

    /** Landing on the block at pos after falling fallDistance blocks. */
    public void landOn(class_2338 pos, double fallDistance) {
        class_2680 state = level.method_8320(pos);
        state.method_26204().method_9554(level, state, pos, this, fallDistance);
    }

    public boolean method_5747(double fallDistance, float damageMultiplier, class_1282 source) {
        return false;
    }

    public void method_5773() {
    }
}
