// Stand-in of the game's ReadView.
package net.minecraft;

public interface class_11368 {
    int method_71424(String key, int fallback);
}
