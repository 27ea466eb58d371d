// Stand-in of AutoConfig's entry annotations: a tooltip, and bounds for a whole number.
package me.shedaniel.autoconfig.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ConfigEntry {
    @Retention(RetentionPolicy.RUNTIME)
    public @interface BoundedDiscrete {
        long min() default 0;

        long max();
    }

    public static class Gui {
        @Retention(RetentionPolicy.RUNTIME)
        public @interface Tooltip {
        }
    }
}
