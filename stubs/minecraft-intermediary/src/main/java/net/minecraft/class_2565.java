// Stand-in of the game's WetSpongeBlock.
package net.minecraft;

public class class_2565 extends class_2248 {
    public class_2565(class_4970.class_2251 settings) {
        super(settings);
    }
}
