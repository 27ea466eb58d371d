// Stand-in of the game's ButtonBlock: the empty-hand action powers it, a scheduled tick unpowers it.
package net.minecraft;

/**
 * The set type is ignored, and pressing or releasing plays no click sound and updates no
 * neighbors, unlike the game's button. Pressing an already powered button still succeeds.
 */
public class class_2269 extends class_2248 {
    public static final class_2769<class_2350> FACING = new class_2769<>("facing");
    public static final class_2769<Face> FACE = new class_2769<>("face");
    public static final class_2746 POWERED = new class_2746("powered");
    public final int ticksToStayPressed;

    public enum Face { FLOOR, WALL, CEILING }

    public class_2269(class_8177 type, int ticksToStayPressed, class_4970.class_2251 settings) {
        super(settings);
        this.ticksToStayPressed = ticksToStayPressed;
        setDefaultState(method_9564().method_11657(FACING, class_2350.NORTH).method_11657(FACE, Face.WALL).method_11657(POWERED, false));
    }

    @Override
    protected class_1269 useWithoutItem(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!state.method_11654(POWERED)) {
            level.method_8652(pos, state.method_11657(POWERED, true), 3);
            level.method_64310(pos, this, ticksToStayPressed);
        }
        return class_1269.field_5812;
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        if (state.method_11654(POWERED)) level.method_8652(pos, state.method_11657(POWERED, false), 3);
    }
}
