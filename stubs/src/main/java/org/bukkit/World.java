// Stand-in for the Bukkit 1.8 API (see the README): only the members that the plugin or the stand-in server call.
package org.bukkit;

public interface World {
    String getName();

    void setTime(long time);
}
