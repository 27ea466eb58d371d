// Stand-in of the game's BlockHitResult.
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2338 pos;
    private final class_2350 side;

    public class_3965(class_2338 pos, class_2350 side) {
        // The hit point is fixed at the block centre, while the game takes it as an argument.
        super(new class_243(pos.x + 0.5, pos.y + 0.5, pos.z + 0.5));
        this.pos = pos;
        this.side = side;
    }

    @Override
    public class_240 method_17783() {
        return class_240.field_1332;
    }

    public class_2338 method_17777() {
        return pos;
    }

    public class_2350 method_17780() {
        return side;
    }
}
