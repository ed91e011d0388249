// Stand-in for the Bukkit 1.8 API (see the README): only the members that the plugin or the stand-in server call.
package org.bukkit.scoreboard;

public interface Objective {
    void setDisplayName(String name);

    void setDisplaySlot(DisplaySlot slot);

    Score getScore(String entry);
}
