// Stand-in of the game's Scoreboard: player teams by name.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, PlayerTeam> teams = new HashMap<>();

    public PlayerTeam getPlayerTeam(String name) {
        return teams.get(name);
    }

    public PlayerTeam addPlayerTeam(String name) {
        PlayerTeam team = new PlayerTeam(name);
        teams.put(name, team);
        return team;
    }

    /**
     * Other teams keep the member here; the game first removes it from its old team.
     */
    public boolean addPlayerToTeam(String member, PlayerTeam team) {
        return team.members.add(member);
    }
}
