// Stand-in of the game's Entity.
package net.minecraft;

public class class_1297 {
    protected final class_1937 level;
    public boolean sneaking;

    public class_1297(class_1937 level) {
        this.level = level;
    }

    public class_1937 method_73183() {
        return level;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5773() {
    }
}
