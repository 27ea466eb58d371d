// Stand-in of the game's IntProperty.
package net.minecraft;

public class class_2758 extends class_2769<Integer> {
    public class_2758(String name) {
        super(name);
    }
}
