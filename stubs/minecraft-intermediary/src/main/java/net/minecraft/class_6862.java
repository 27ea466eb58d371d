// Stand-in of the game's TagKey: its entries are read from data/<namespace>/tags/<registry>/<path>.json.
package net.minecraft;

import standin.launch.GameData;

public record class_6862<T>(class_2960 registry, class_2960 id) {
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry.value(), id);
    }

    public boolean contains(class_2960 entry) {
        return GameData.tag(registry.method_12832(), id.namespace(), id.method_12832()).contains(String.valueOf(entry));
    }
}
