// Stand-in of the game's HappyGhastEntity: adult or baby, a harness in the body slot, a still timeout that its
// tick counts down, mounting on use, and the rider's movement input.
package net.minecraft;

public class class_11187 extends class_1309 {
    private int stillTimeout;
    public class_1657 rider;

    public class_11187(class_1937 level) {
        super(level);
        width = 4.0F;
        height = 4.0F;
    }

    public boolean method_71617() {
        return stillTimeout > 0;
    }

    private void method_72086(int timeout) {
        stillTimeout = timeout;
    }

    public boolean method_56677() {
        return !method_6118(class_1304.field_48824).method_7960();
    }

    /** An adult wearing a harness is mounted. */
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        if (method_6109() || !method_56677()) return class_1269.field_5811;
        rider = player;
        return class_1269.field_5812;
    }

    @Override
    public void method_5773() {
        if (stillTimeout > 0) stillTimeout--;
    }

    /** The movement the rider's input asks for. */
    public class_243 controlledMovement(class_243 input) {
        return method_49482(rider, input);
    }

    protected class_243 method_49482(class_1657 player, class_243 input) {
        return input;
    }

    @Override
    public void method_5652(class_11372 output) {
    }

    @Override
    public void method_5749(class_11368 input) {
    }
}
