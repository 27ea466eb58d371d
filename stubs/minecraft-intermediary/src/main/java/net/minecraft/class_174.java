// Stand-in of the game's Criteria.
package net.minecraft;

public class class_174 {
    public static final class_4711 field_24478 = new class_4711();
}
