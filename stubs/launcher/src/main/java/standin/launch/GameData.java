// Stand-in of the game's resource and data loading, shared by both game stand-ins: tags and English text read
// from the data and asset files on the class path.
package standin.launch;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class GameData {
    private static final Map<String, JsonObject> FILES = new ConcurrentHashMap<>();

    private GameData() {}

    private static JsonObject read(String file) {
        return FILES.computeIfAbsent(file, f -> {
            try (InputStream in = GameData.class.getClassLoader().getResourceAsStream(f)) {
                return in == null ? new JsonObject() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** The ids listed in data/namespace/tags/registry/path.json. */
    public static Set<String> tag(String registry, String namespace, String path) {
        Set<String> values = new HashSet<>();
        JsonObject tag = read("data/" + namespace + "/tags/" + registry + "/" + path + ".json");
        if (tag.has("values")) tag.getAsJsonArray("values").forEach(v -> values.add(v.getAsString()));
        return values;
    }

    /** The English text of a key, from the assets/namespace/lang/en_us.json of one of the key's dotted parts. */
    public static String translate(String key) {
        for (String part : key.split("\\.")) {
            JsonObject lang = read("assets/" + part + "/lang/en_us.json");
            if (lang.has(key)) return lang.get(key).getAsString();
        }
        return key;
    }
}
