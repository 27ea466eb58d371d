// Stand-in of the game's main class.
package net.minecraft.client.main;

public class Main {
    public static void bootstrap() {
    }

    public static void main(String[] args) {
        System.out.println("Stand-in game running with the mods loaded.");
    }
}
