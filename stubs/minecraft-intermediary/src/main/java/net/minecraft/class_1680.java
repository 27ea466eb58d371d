// Stand-in of the game's SnowballEntity.
package net.minecraft;

public class class_1680 extends class_3857 {
    public class_1680(class_1937 level) {
        super(level, class_1799.EMPTY);
    }

    /**
     * Empty here, unlike the game's snowball, which breaks on impact.
     */
    @Override
    protected void method_7488(class_239 result) {
    }
}
