// Stand-in of the game's CampfireCookingRecipe.
package net.minecraft;

public class class_3920 {
}
