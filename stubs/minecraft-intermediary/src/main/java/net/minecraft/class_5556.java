// Stand-in of the game's LeveledCauldronBlock: a water cauldron of level 1 to 3 that hands an item used on it to
// the water cauldron behaviour for that item.
package net.minecraft;

public class class_5556 extends class_2248 {
    public static final class_2758 LEVEL = new class_2758("level");

    public class_5556(class_4970.class_2251 settings) {
        super(settings);
        // Starts full at 3 here. The game's default state is level 1.
        setDefaultState(method_9564().method_11657(LEVEL, 3));
    }

    @Override
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        class_5620 behavior = class_5620.field_27776.comp_1982().get(stack.method_7909());
        return behavior == null ? class_1269.TRY_WITH_EMPTY_HAND : behavior.interact(state, level, pos, player, hand, stack);
    }

    public static void method_31650(class_2680 state, class_1937 level, class_2338 pos) {
        int left = state.method_11654(LEVEL) - 1;
        level.method_8501(pos, left == 0 ? class_2246.CAULDRON.method_9564() : state.method_11657(LEVEL, left));
    }
}
