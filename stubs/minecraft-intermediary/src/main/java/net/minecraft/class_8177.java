// Stand-in of the game's BlockSetType.
package net.minecraft;

public record class_8177(String name) {
    public static final class_8177 field_42819 = new class_8177("iron");
}
