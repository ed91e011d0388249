package fr.altarix.plugin.Event.Menu;

import fr.altarix.plugin.Menu.TimerMenu;
import fr.altarix.plugin.Utils.UtilFkMethode;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

//Class for the click of the timer option menu
public class TimerMenuEvent implements Listener {


    /**
     * Each listener instance has its own helper.
     */
    public UtilFkMethode u = new UtilFkMethode();


    //Inventory Click
    @EventHandler
    public void onClick(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();

        // This must match the title TimerMenu gives its inventory, or clicks there are not
        // cancelled or handled.
        if (e.getInventory().getTitle().equalsIgnoreCase(ChatColor.YELLOW + "Option du Timer !")) {
            e.setCancelled(true);
            if (e.getCurrentItem() == null) {
                return;
            }

            //remove the time
            if (e.getCurrentItem().getType() == Material.REDSTONE) {
                // Only the two items tested here change the timer, in steps of 1. The menu is
                // then rebuilt so it shows the new value.
                u.removeToTimer(1);
                TimerMenu.openTimerInventory(p);
                //add the time

            } else if (e.getCurrentItem().getType() == Material.SLIME_BALL) {
                u.addToTimer(1);
                TimerMenu.openTimerInventory(p);

            }

        }

    }


}
