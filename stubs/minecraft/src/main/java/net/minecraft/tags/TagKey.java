// Stand-in of the game's TagKey: its entries are read from data/<namespace>/tags/<registry>/<path>.json.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

import standin.launch.GameData;

public record TagKey<T>(Identifier registry, Identifier location) {
    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) {
        return new TagKey<>(registry.location(), location);
    }

    public boolean contains(Identifier entry) {
        return GameData.tag(registry.getPath(), location.namespace(), location.getPath()).contains(String.valueOf(entry));
    }
}
