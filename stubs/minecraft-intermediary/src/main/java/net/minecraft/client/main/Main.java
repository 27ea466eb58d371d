// Stand-in of the game's main class: the bootstrap registers the vanilla content the mods use; main reports what
// is registered once the mods are loaded.
package net.minecraft.client.main;

import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_5620;

public class Main {
    public static void bootstrap() {
        class_2246.field_10124.method_9564();
        class_1802.field_20414.asItem();
        class_5620.method_32212();
    }

    public static void main(String[] args) {
        // Only prints a line. The game's main starts the client.
        System.out.println("Stand-in game running with the mods loaded.");
    }
}
