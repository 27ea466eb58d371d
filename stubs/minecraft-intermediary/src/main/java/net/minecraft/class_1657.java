// Stand-in of the game's PlayerEntity, with the game's flow of a player using an item on a block.
package net.minecraft;

public class class_1657 extends class_1309 {
    public boolean creative;

    public class_1657(class_1937 level) {
        super(level);
    }

    /** The block's use with the item first; when it passes, the main hand's empty-hand action. */
    public class_1269 useItemOn(class_2338 pos, class_1268 hand) {
        class_2680 state = level.method_8320(pos);
        class_3965 hit = new class_3965(pos);
        class_1269 result = state.method_26204().method_55765(method_5998(hand), state, level, pos, this, hand, hit);
        if (result == class_1269.TRY_WITH_EMPTY_HAND && hand == class_1268.field_5808) {
            result = state.method_26204().useWithoutItem(state, level, pos, this, hit);
        }
        return result;
    }
}
