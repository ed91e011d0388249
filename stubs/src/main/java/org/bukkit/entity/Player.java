// Stand-in for the Bukkit 1.8 API (see the README): only the members that the plugin or the stand-in server call.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity {
    String getDisplayName();

    void setDisplayName(String name);

    void setPlayerListName(String name);

    Location getLocation();

    World getWorld();

    boolean teleport(Location location);

    void playSound(Location location, Sound sound, float volume, float pitch);

    void setScoreboard(Scoreboard scoreboard);
}
