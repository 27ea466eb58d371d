// Stand-in of the game's team colours.
package net.minecraft.world.scores;

import java.util.Locale;

public enum TeamColor {
    WHITE, GRAY, RED, GOLD, YELLOW, GREEN, AQUA, BLUE;

    public String getSerializedName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
