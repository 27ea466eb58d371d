// Stand-in of the game's CropBlock: ages 0 to 7; its own random tick does nothing here.
package net.minecraft;

/**
 * Random ticks are asked for even when the crop is mature, unlike the game, and they do nothing
 * here instead of growing it.
 */
public class class_2302 extends class_2248 {
    public static final class_2758 AGE = new class_2758("age");

    public class_2302(class_4970.class_2251 settings) {
        super(settings);
        setDefaultState(method_9564().method_11657(AGE, 0));
    }

    public boolean method_9825(class_2680 state) {
        return method_9829(state) >= 7;
    }

    public int method_9829(class_2680 state) {
        return state.method_11654(AGE);
    }

    public class_2680 method_9828(int age) {
        return method_9564().method_11657(AGE, age);
    }

    @Override
    protected void method_9514(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
    }

    @Override
    protected boolean method_9542(class_2680 state) {
        return true;
    }
}
