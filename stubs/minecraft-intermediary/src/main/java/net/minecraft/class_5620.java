// Stand-in of the game's CauldronBehavior: what using an item on a cauldron does, by item.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

@FunctionalInterface
public interface class_5620 {
    class_8821 field_27776 = new class_8821(new HashMap<>());

    class_1269 interact(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_1799 stack);

    static void method_32212() {
    }

    record class_8821(Map<class_1792, class_5620> comp_1982) {}
}
