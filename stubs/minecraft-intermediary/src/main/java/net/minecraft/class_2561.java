// Stand-in of the game's Text: translatable text resolves through assets/<namespace>/lang/en_us.json on the class
// path, the namespace being one of the key's dotted parts.
package net.minecraft;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public interface class_2561 {
    String getString();

    static class_2561 method_43470(String text) {
        return () -> text;
    }

    static class_2561 method_43471(String key) {
        return () -> Lang.translate(key);
    }

    final class Lang {
        private static final Map<String, Map<?, ?>> FILES = new ConcurrentHashMap<>();

        static String translate(String key) {
            for (String part : key.split("\\.")) {
                Object text = FILES.computeIfAbsent(part, Lang::read).get(key);
                if (text != null) return text.toString();
            }
            return key;
        }

        private static Map<?, ?> read(String namespace) {
            try (InputStream in = Lang.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
                return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
