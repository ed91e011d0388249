/*
 * Handles clicks in the main menu, which it recognises by its gold title, and dispatches on the
 * material of the clicked item. The three team blocks store the player's team in the plugin config
 * as three booleans, save it, recolour the player's names and reopen the main menu so its lists
 * are rebuilt. The other buttons open the online-player, option or no-team menus, or close the
 * window. The title compared here must match the one built in MainMenu.openMainMenu, including its
 * spaces.
 */
package fr.altarix.plugin.Event.Menu;

import fr.altarix.plugin.Menu.MainMenu;
import fr.altarix.plugin.Menu.NoTeamPlayerMenu;
import fr.altarix.plugin.Menu.OnlinePlayerMenu;
import fr.altarix.plugin.Menu.OptionMenu;
import fr.altarix.plugin.Utils.NamePl;
import fr.altarix.plugin.Utils.Prefix;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

//Class for the click of the main menu
public class MainMenuEvent implements Listener {

    /**
     * Both fields are resolved when the listener is constructed, so the plugin named by NamePl
     * must already be registered; if it is not, getPlugin returns null and construction fails.
     */
    String plName = NamePl.PluginName();
    FileConfiguration config = Bukkit.getPluginManager().getPlugin(plName).getConfig();




    //Inventory Click
    @EventHandler
    public void onClick(InventoryClickEvent e){

        Player p = (Player) e.getWhoClicked();


        // Only the title tells this menu apart from other inventories. equalsIgnoreCase lets
        // letter case differ, but the colour code and the leading and trailing spaces must match
        // exactly.
        if(e.getInventory().getTitle().equalsIgnoreCase(ChatColor.GOLD+"    Menu Principale ")) {


            // The click is cancelled before any other check, so no item can be taken or moved from
            // this menu, even on a click that hits nothing.
            e.setCancelled(true);
            // A click outside the window has no item.
            if(e.getCurrentItem() == null){
                return;
            }
            if(e.getCurrentItem().getType()== Material.LAPIS_BLOCK){

                // The display name set here is what MainMenu shows in each team's member list.
                p.setDisplayName(ChatColor.BLUE +"[Blue]" + ChatColor.DARK_BLUE + p.getName());
                p.setPlayerListName(ChatColor.BLUE +"[Blue]" + ChatColor.DARK_BLUE + p.getName());

                // All three flags are written, so joining one team clears any earlier team;
                // PseudoEvent and the menus test Blue, then Red, then Green.
                config.set("Team.Blue."+p.getName(), true);
                config.set("Team.Red."+p.getName(), false);
                config.set("Team.Green."+p.getName(), false);
                // The config is written to disk on every join, so the choice outlasts a restart.
                Bukkit.getPluginManager().getPlugin(plName).saveConfig();
                p.sendMessage(Prefix.getPrefix()+ ChatColor.GRAY+"Vous avez rejoin la team :"+ ChatColor.BLUE+" bleu");
                // Reopening builds a fresh inventory, so the new member already appears in the
                // team lore.
                MainMenu.openMainMenu(p);
            }else
            if(e.getCurrentItem().getType()== Material.REDSTONE_BLOCK){

                p.setDisplayName(ChatColor.RED +"[Red]" + ChatColor.DARK_RED + p.getName());
                p.setPlayerListName(ChatColor.RED + "[Red]" +ChatColor.DARK_RED + p.getName());

                config.set("Team.Blue."+p.getName(), false);
                config.set("Team.Red."+p.getName(), true);
                config.set("Team.Green."+p.getName(), false);
                Bukkit.getPluginManager().getPlugin(plName).saveConfig();

                p.sendMessage(Prefix.getPrefix()+ ChatColor.GRAY+"Vous avez rejoin la team :"+ ChatColor.RED+" rouge");
                MainMenu.openMainMenu(p);
            }else
            if(e.getCurrentItem().getType()== Material.EMERALD_BLOCK){

                p.setDisplayName(ChatColor.GREEN +"[Green]" + ChatColor.DARK_GREEN + p.getName());
                p.setPlayerListName(ChatColor.GREEN +"[Green]" + ChatColor.DARK_GREEN + p.getName());

                config.set("Team.Blue."+p.getName(), false);
                config.set("Team.Red."+p.getName(), false);
                config.set("Team.Green."+p.getName(), true);
                Bukkit.getPluginManager().getPlugin(plName).saveConfig();

                p.sendMessage(Prefix.getPrefix()+ ChatColor.GRAY+"Vous avez rejoin la team :"+ ChatColor.GREEN+" verte");
                MainMenu.openMainMenu(p);
            }else if(e.getCurrentItem().getType()== Material.EYE_OF_ENDER){


                // Opening another inventory replaces this menu for the player.
                OnlinePlayerMenu.openOnlinePlayerMenu(p);
            }else
            if(e.getCurrentItem().getType()== Material.ARROW){
                // The arrow closes the window without changing any stored state.
                p.closeInventory();

            }else if(e.getCurrentItem().getType() == Material.PAPER){

                OptionMenu.openOptionMenu(p);
            }else if(e.getCurrentItem().getType()== Material.PUMPKIN){

                NoTeamPlayerMenu.openNoTeamPlayerMenu(p);
            }



        }

    }







}
