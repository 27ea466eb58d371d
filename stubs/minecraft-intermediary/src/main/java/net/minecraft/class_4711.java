// Stand-in of the game's item-used-on-block criterion: keeps the players it was triggered for.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4711 {
    public final List<class_3222> triggered = new ArrayList<>();

    public void method_23889(class_3222 player, class_2338 pos, class_1799 stack) {
        // Only records the player. The game's criterion checks advancement conditions before
        // granting anything.
        triggered.add(player);
    }
}
