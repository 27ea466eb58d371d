// Stand-in of the game's Stats.
package net.minecraft;

public class class_3468 {
    public static final class_2960 field_15373 = class_2960.method_60655("minecraft", "use_cauldron");
}
