// Stand-in of the game's AbstractCandleBlock.
package net.minecraft;

public abstract class class_5540 extends class_2248 {
    public static final class_2746 field_27083 = new class_2746("lit");

    protected class_5540(class_4970.class_2251 settings) {
        super(settings);
        setDefaultState(method_9564().method_11657(field_27083, false));
    }

    /** A burning projectile hitting the candle lights it. */
    public static void light(class_1936 level, class_2680 state, class_2338 pos) {
        method_31612(level, state, pos, true);
    }

    private static void method_31612(class_1936 level, class_2680 state, class_2338 pos, boolean lit) {
        level.method_8652(pos, state.method_11657(field_27083, lit), 11);
    }

    /**
     * This only sets the block unlit; the game's extinguish also plays a sound and makes smoke.
     */
    public static void method_31614(class_1657 player, class_2680 state, class_1936 level, class_2338 pos) {
        method_31612(level, state, pos, false);
    }
}
