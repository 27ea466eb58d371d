// Stand-in of the game's RegistryKeys.
package net.minecraft;

public class class_7924 {
    /**
     * The registry part is null here; the game names its root registry.
     */
    public static final class_5321<class_2378<class_2248>> field_41254 = new class_5321<>(null, class_2960.method_60655("minecraft", "block"));
    public static final class_5321<class_2378<class_1792>> field_41197 = new class_5321<>(null, class_2960.method_60655("minecraft", "item"));
}
