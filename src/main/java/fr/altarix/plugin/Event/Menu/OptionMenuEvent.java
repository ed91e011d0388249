package fr.altarix.plugin.Event.Menu;

import fr.altarix.plugin.Menu.TimerMenu;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

//Class for the click of the options menu
public class OptionMenuEvent implements Listener {


    //Inventory Click
    @EventHandler
    public void onClick(InventoryClickEvent e){

        Player p = (Player) e.getWhoClicked();

        // This must match the title OptionMenu gives its inventory.
        if(e.getInventory().getTitle().equalsIgnoreCase(ChatColor.GOLD + "Menu des options !")) {

            // The base and team options have no menu yet: their clicks only stay cancelled.
            e.setCancelled(true);
            if(e.getCurrentItem() == null){
                return;
            }
            if(e.getCurrentItem().getType()== Material.WATCH){
                TimerMenu.openTimerInventory(p);
            }
        }
    }


}
