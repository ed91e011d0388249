// Stand-in for the server (see the README): a plain console server that loads the plugin jar and plays what its players do.
package stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class StubScoreboard implements Scoreboard {
    private final List<StubObjective> objectives = new ArrayList<>();

    public Objective registerNewObjective(String name, String criteria) {
        StubObjective objective = new StubObjective();
        objectives.add(objective);
        return objective;
    }

    /** What the sidebar shows: its title and each entry with its score. */
    @Override
    public String toString() {
        for (StubObjective objective : objectives) {
            if (objective.slot == DisplaySlot.SIDEBAR) {
                return "sidebar \"" + objective.displayName + "\" " + objective.scores;
            }
        }
        return "no sidebar";
    }

    private static final class StubObjective implements Objective {
        private final Map<String, Integer> scores = new LinkedHashMap<>();
        private String displayName = "";
        private DisplaySlot slot;

        public void setDisplayName(String name) {
            displayName = name;
        }

        public void setDisplaySlot(DisplaySlot slot) {
            this.slot = slot;
        }

        public Score getScore(String entry) {
            return score -> scores.put(entry, score);
        }
    }
}
