package fr.altarix.plugin.Event.Menu;

import fr.altarix.plugin.Menu.MainMenu;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

//Class for the click of the online players menu
public class OnlinePlayerMenuEvent implements Listener {


    /**
     * This must match the title OnlinePlayerMenu gives its inventory. NoTeamPlayerMenuEvent sets
     * the title of its own menu.
     */
    String title = ChatColor.GOLD + "Joueur(s) connecte(s) !";


    //Inventory Click
    @EventHandler
    public void onClick(InventoryClickEvent e){

        Player p = (Player) e.getWhoClicked();

        if(e.getInventory().getTitle().equalsIgnoreCase(title)) {

            // Cancelled for every click in this menu, so the heads can never be taken.
            e.setCancelled(true);
            if(e.getCurrentItem() == null){
                return;
            }
            //"Retour"
            if(e.getCurrentItem().getType()== Material.ARROW){
                MainMenu.openMainMenu(p);
            }
        }
    }


}
