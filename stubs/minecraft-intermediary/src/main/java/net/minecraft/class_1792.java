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

    public static class class_1793 {
        int maxDamage;

        public class_1793 method_63686(class_5321<class_1792> key) {
            return this;
        }

        public class_1793 maxDamage(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
