// Stand-in of the game's PlayerEntity (inventory beyond the hands, stats, action bar messages), with the game's
// flow of a player using an item on an entity and of using an item on a block.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1657 extends class_1309 {
    public boolean creative;
    public final List<class_1799> inventory = new ArrayList<>();
    public final Map<class_2960, Integer> stats = new HashMap<>();

    public class_1657(class_1937 level) {
        super(level);
    }

    public void method_7281(class_2960 stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public final List<class_2561> actionBar = new ArrayList<>();

    /**
     * A chat message (overlay false) is dropped here, unlike the game, which shows it in chat.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        if (overlay) actionBar.add(message);
    }

    /** The game's flow of a player using an item on an entity. */
    public class_1269 interact(class_1309 entity, class_1268 hand) {
        return entity.method_5992(this, hand);
    }

    /** The block's use with the item first; when it passes, the main hand's empty-hand action. */
    public class_1269 useItemOn(class_2338 pos, class_1268 hand) {
        class_2680 state = level.method_8320(pos);
        class_3965 hit = new class_3965(pos, class_2350.UP);
        class_1269 result = state.method_26204().method_55765(method_5998(hand), state, level, pos, this, hand, hit);
        if (result == class_1269.TRY_WITH_EMPTY_HAND && hand == class_1268.field_5808) {
            result = state.method_26204().useWithoutItem(state, level, pos, this, hit);
        }
        return result;
    }
}
