// Stand-in of the game's Oxidizable: a weathering block that may move on to its next stage on a random tick.
package net.minecraft;

import java.util.Optional;

public interface class_5955 {
    class_5811 method_33622();

    default Optional<class_2680> method_31639(class_2680 state) {
        return Optional.empty();
    }

    /** One chance in twenty to take the next stage. */
    default void method_54764(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        // The game's version uses a different chance and also weighs nearby weathering blocks.
        // Here it is a flat one in twenty.
        if (random.method_43048(20) == 0) method_31639(state).ifPresent(next -> level.method_8501(pos, next));
    }

    enum class_5811 { field_28704, field_28705, field_28706, field_28707 }
}
