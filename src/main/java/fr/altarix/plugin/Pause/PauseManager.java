/*
 * Keeps the game's pause state under the config key Game.pause in this plugin's config. The stored
 * flag is inverted: setPause writes false, and isPause returns true while the game runs.
 */
package fr.altarix.plugin.Pause;

import fr.altarix.plugin.Utils.NamePl;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;

public class PauseManager {//false = pause

    static String plName = NamePl.PluginName();
    static FileConfiguration config = Bukkit.getPluginManager().getPlugin(plName).getConfig();
    
    public static void setPause(){
        config.set("Game.pause", false);
    }

    public static void removePause(){
        config.set("Game.pause", true);
    }

    public static boolean isPause(){

        // The value is only set in memory; it reaches disk when something else calls saveConfig.
        return config.getBoolean("Game.pause");

    }
}
