// Stand-in of the game's Registry: entries by id, ids by entry.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> implements HolderLookup.RegistryLookup<T> {
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> ids = new LinkedHashMap<>();

    /**
     * Null for an unregistered entry; the game's item and block registries give their default,
     * air, instead.
     */
    public <V extends T> V register(Identifier id, V entry) {
        if (byId.putIfAbsent(id, entry) != null) throw new IllegalStateException("Duplicate registration " + id);
        ids.put(entry, id);
        return entry;
    }

    public Identifier getKey(T entry) {
        return ids.get(entry);
    }

    @Override
    public Stream<Holder.Reference<T>> listElements() {
        return byId.values().stream().map(Holder.Reference::new);
    }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
        return Optional.ofNullable(byId.get(key.location())).map(Holder.Reference::new);
    }
}
