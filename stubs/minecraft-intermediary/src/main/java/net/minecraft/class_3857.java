// Stand-in of the game's ThrownItemEntity: a thrown item whose hit the game hands to method_7488.
package net.minecraft;

public abstract class class_3857 extends class_1297 {
    private final class_1799 stack;

    protected class_3857(class_1937 level, class_1799 stack) {
        super(level);
        this.stack = stack;
    }

    public class_1799 method_7495() {
        return stack;
    }

    public void hit(class_239 result) {
        method_7488(result);
    }

    protected abstract void method_7488(class_239 result);
}
