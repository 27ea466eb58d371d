// Stand-in of the game's CampfireBlockEntity: its ticks, lit (cooking) and unlit (cooling down).
package net.minecraft;

public class class_3924 {
    /**
     * Both ticks do nothing here. The game's ticks count down the cooking items' timers, or count
     * them back while unlit.
     */
    public static void method_31666(class_3218 level, class_2338 pos, class_2680 state, class_3924 campfire, class_1863.class_7266<class_9696, class_3920> recipes) {
    }

    public static void method_31667(class_1937 level, class_2338 pos, class_2680 state, class_3924 campfire) {
    }
}
