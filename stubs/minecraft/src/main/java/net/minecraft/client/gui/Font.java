// Stand-in of the game's Font.
package net.minecraft.client.gui;

public class Font {
}
