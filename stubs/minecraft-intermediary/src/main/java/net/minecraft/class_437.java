// Stand-in of the game's Screen.
package net.minecraft;

public class class_437 {
}
