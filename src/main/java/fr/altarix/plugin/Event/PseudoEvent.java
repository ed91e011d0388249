/*
 * Reapplies a player's team-coloured chat and tab-list names on every move, taken from the team
 * flags in the config. Names therefore follow the stored team even when the player has not used
 * the menu during the current session. The flags are tested Blue, then Red, then Green, and the
 * first true one wins. A player with no true flag keeps whatever names they already had.
 */
package fr.altarix.plugin.Event;

import fr.altarix.plugin.Utils.NamePl;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

//Class for custom the name of the player
//[Blue] => Blue
//[Red] => Red
//[Green] => Green
public class PseudoEvent implements Listener {


    /**
     * Static, so the config is looked up once when the class loads and is shared by every event.
     */
    static String plName = NamePl.PluginName();
    static FileConfiguration config = Bukkit.getPluginManager().getPlugin(plName).getConfig();



    //On Move of the player
    @EventHandler
    public void onMove(PlayerMoveEvent e){
        Player p = e.getPlayer();



        // getBoolean yields false for a missing key, so a player never assigned to a team falls
        // through all three branches.
        if(config.getBoolean("Team.Blue."+p.getName())==true){
                p.setDisplayName(ChatColor.BLUE +"[Blue]" + ChatColor.DARK_BLUE + p.getName());
                p.setPlayerListName(ChatColor.BLUE +"[Blue]" + ChatColor.DARK_BLUE + p.getName());

        }else if (config.getBoolean("Team.Red."+p.getName())==true){
            p.setDisplayName(ChatColor.RED +"[Red]" + ChatColor.DARK_RED + p.getName());
            p.setPlayerListName(ChatColor.RED + "[Red]" +ChatColor.DARK_RED + p.getName());
        }else if (config.getBoolean("Team.Green."+p.getName())==true){




            p.setDisplayName(ChatColor.GREEN +"[Green]" + ChatColor.DARK_GREEN + p.getName());
            p.setPlayerListName(ChatColor.GREEN +"[Green]" + ChatColor.DARK_GREEN + p.getName());
        }


    }


}
