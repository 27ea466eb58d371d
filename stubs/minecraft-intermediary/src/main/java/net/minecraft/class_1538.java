// Stand-in of the game's LightningEntity: its tick strikes, cleaning copper around where it hits.
package net.minecraft;

public class class_1538 extends class_1297 {
    private final class_2338 pos;

    public class_1538(class_1937 level, class_2338 pos) {
        super(level);
        this.pos = pos;
    }

    /**
     * Does nothing here, unlike the game, where lightning scrapes oxidation off nearby copper
     * blocks.
     */
    @Override
    public void method_5773() {
        method_34707(level, pos);
    }

    private static void method_34707(class_1937 level, class_2338 pos) {
    }
}
