// Stand-in of the game's EntityHitResult.
package net.minecraft;

public class class_3966 extends class_239 {
    private final class_1297 entity;

    public class_3966(class_1297 entity) {
        super(new class_243(entity.method_23317(), entity.method_23318(), entity.method_23321()));
        this.entity = entity;
    }

    @Override
    public class_240 method_17783() {
        return class_240.field_1331;
    }

    public class_1297 method_17782() {
        return entity;
    }
}
