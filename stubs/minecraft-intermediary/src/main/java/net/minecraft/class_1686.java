// Stand-in of the game's PotionEntity (a thrown splash potion).
package net.minecraft;

public class class_1686 extends class_3857 {
    public class_1686(class_1937 level, class_1799 stack) {
        super(level, stack);
    }

    /**
     * Empty here, unlike the game's splash potion, which applies its effects on impact.
     */
    @Override
    protected void method_7488(class_239 result) {
    }
}
