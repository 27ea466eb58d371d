// Stand-in of the game's CampfireBlock; its extinguish is recorded where a test can read it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3922 extends class_2248 {
    public static final class_2746 field_17352 = new class_2746("lit");
    public static final List<class_2338> extinguished = new ArrayList<>();

    public class_3922(class_4970.class_2251 settings) {
        super(settings);
        setDefaultState(method_9564().method_11657(field_17352, true));
    }

    public static void method_29288(class_1297 entity, class_1936 level, class_2338 pos, class_2680 state) {
        // Only records the position. The game's version also emits a game event and drops the
        // items that were cooking.
        extinguished.add(pos);
    }
}
