// Stand-in of the game's TagKey: its entries are read from data/<namespace>/tags/<registry>/<path>.json on the
// class path.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public record class_6862<T>(class_2960 registry, class_2960 id) {
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry.value(), id);
    }

    public boolean contains(class_2960 entry) {
        String file = "data/" + id.namespace() + "/tags/" + registry.method_12832() + "/" + id.method_12832() + ".json";
        Set<String> values = new HashSet<>();
        try (InputStream in = class_6862.class.getClassLoader().getResourceAsStream(file)) {
            if (in != null) new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class)
                    .getAsJsonArray("values").forEach(v -> values.add(v.getAsString()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return values.contains(String.valueOf(entry));
    }
}
