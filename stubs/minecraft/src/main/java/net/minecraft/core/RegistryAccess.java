// Stand-in of the game's RegistryAccess: a world's registries by key.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    @SuppressWarnings("unchecked")
    public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<T>> key) {
        // Reads the global map, not this world's registries.
        Registry<T> registry = (Registry<T>) BuiltInRegistries.REGISTRIES.get(key.location());
        if (registry == null) throw new IllegalStateException("Missing registry " + key);
        return registry;
    }
}
