// Stand-in of the game's BlockPos.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Whole-number positions. The box and random iterations here build lists of fresh positions,
 * whereas the game hands out one reused mutable position, so code that keeps them works here but
 * not there.
 */
public class class_2338 {
    protected int x;
    protected int y;
    protected int z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Every position in the box between the two corners. */
    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {
        List<class_2338> all = new ArrayList<>();
        for (int i = Math.min(a.x, b.x); i <= Math.max(a.x, b.x); i++)
            for (int j = Math.min(a.y, b.y); j <= Math.max(a.y, b.y); j++)
                for (int k = Math.min(a.z, b.z); k <= Math.max(a.z, b.z); k++) all.add(new class_2338(i, j, k));
        return all;
    }

    /** count random positions within range of the center on each axis. */
    public static Iterable<class_2338> method_34848(class_5819 random, int count, class_2338 center, int range) {
        List<class_2338> all = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            all.add(center.method_10069(random.method_43048(2 * range + 1) - range,
                    random.method_43048(2 * range + 1) - range, random.method_43048(2 * range + 1) - range));
        }
        return all;
    }

    public static class_2338 method_49638(class_243 pos) {
        return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
    }

    public class_2338 method_10084() {
        return method_10069(0, 1, 0);
    }

    public class_2338 method_10093(class_2350 direction) {
        return method_10069(direction.x, direction.y, direction.z);
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(x + dx, y + dy, z + dz);
    }

    public class_2339 method_25503() {
        return new class_2339(x, y, z);
    }

    public class_2338 toImmutable() {
        return new class_2338(x, y, z);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2338 p && p.x == x && p.y == y && p.z == z;
    }

    @Override
    public int hashCode() {
        return (x * 31 + y) * 31 + z;
    }

    @Override
    public String toString() {
        return x + ", " + y + ", " + z;
    }

    public static class class_2339 extends class_2338 {
        public class_2339(int x, int y, int z) {
            super(x, y, z);
        }

        public class_2339 method_10101(class_2338 pos) {
            x = pos.x;
            y = pos.y;
            z = pos.z;
            return this;
        }
    }
}
