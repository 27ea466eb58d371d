// Stand-in of the game's AbstractBlock: the behaviour every block inherits, and its settings builder.
package net.minecraft;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    protected void method_9514(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
    }

    protected void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean moved) {
    }

    protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
    }

    /** Without an item of its own the use passes to the empty-hand action. */
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.TRY_WITH_EMPTY_HAND;
    }

    /** The empty-hand action. */
    protected class_1269 useWithoutItem(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    /**
     * Only method_9640 keeps anything, as randomTicks; the other setters drop their values, which
     * the game's builder stores.
     */
    public static class class_2251 {
        boolean randomTicks;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_63500(class_5321<class_2248> key) {
            return this;
        }

        public class_2251 method_9634() {
            return this;
        }

        public class_2251 method_9632(float strength) {
            return this;
        }

        public class_2251 method_29292() {
            return this;
        }

        public class_2251 method_9640() {
            randomTicks = true;
            return this;
        }
    }
}
