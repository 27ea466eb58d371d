// Stand-in of the game's Brightness.
package net.minecraft.util;

public record Brightness(int block, int sky) {
    public static final Brightness FULL_BRIGHT = new Brightness(15, 15);
}
