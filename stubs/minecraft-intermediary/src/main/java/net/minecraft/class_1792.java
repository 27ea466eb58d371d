// Stand-in of the game's Item, and its settings.
package net.minecraft;

public class class_1792 implements class_1935 {
    final int maxDamage;

    public class_1792(class_1793 settings) {
        this.maxDamage = settings.maxDamage;
    }

    @Override
    public class_1792 asItem() {
        return this;
    }

    /** Its registry id, as the game prints an item. */
    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.method_10221(this));
    }

    public static class class_1793 {
        int maxDamage;

        /**
         * The key is ignored here, unlike the game, which keeps it and requires it to be set.
         */
        public class_1793 method_63686(class_5321<class_1792> key) {
            return this;
        }

        public class_1793 maxDamage(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
