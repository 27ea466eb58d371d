// Stand-in of the game's PlayerTeam: colour, collision rule and members.
package net.minecraft.world.scores;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

public class PlayerTeam extends Team {
    public final String name;
    public final Set<String> members = new HashSet<>();
    public Optional<TeamColor> color = Optional.empty();
    public CollisionRule collisionRule = CollisionRule.ALWAYS;

    public PlayerTeam(String name) {
        this.name = name;
    }

    public void setColor(Optional<TeamColor> color) {
        this.color = color;
    }

    public void setCollisionRule(CollisionRule rule) {
        collisionRule = rule;
    }
}
