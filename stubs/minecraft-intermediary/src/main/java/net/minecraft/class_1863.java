// Stand-in of the game's ServerRecipeManager, only its recipe lookup type.
package net.minecraft;

public class class_1863 {
    public interface class_7266<I, T> {
    }
}
