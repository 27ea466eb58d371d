// Stand-in of the game's FarmlandBlock.
package net.minecraft;

/**
 * Only moisture, default 0, with no trampling or drying.
 */
public class class_2344 extends class_2248 {
    public static final class_2758 field_11009 = new class_2758("moisture");

    public class_2344(class_4970.class_2251 settings) {
        super(settings);
        setDefaultState(method_9564().method_11657(field_11009, 0));
    }
}
