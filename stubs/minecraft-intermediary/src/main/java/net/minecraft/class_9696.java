// Stand-in of the game's SingleStackRecipeInput.
package net.minecraft;

public class class_9696 {
}
