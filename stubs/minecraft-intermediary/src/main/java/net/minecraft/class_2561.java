// Stand-in of the game's Text: literal, or translatable through the language files.
package net.minecraft;

import standin.launch.GameData;

public interface class_2561 {
    String getString();

    static class_2561 method_43470(String text) {
        return () -> text;
    }

    static class_2561 method_43471(String key) {
        return () -> GameData.translate(key);
    }
}
