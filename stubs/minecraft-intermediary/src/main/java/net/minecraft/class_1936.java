// Stand-in of the game's WorldAccess.
package net.minecraft;

public interface class_1936 {
    boolean method_8652(class_2338 pos, class_2680 state, int flags);
}
