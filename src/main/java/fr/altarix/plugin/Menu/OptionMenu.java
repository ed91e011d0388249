/*
 * Builds the 9-slot option menu with three buttons: timer options (watch) in slot 2, base options
 * (workbench) in slot 4 and team options (bed) in slot 6. The items carry only display names. Each
 * call rebuilds the menu, stores it in the shared static field and opens it for the player.
 */
package fr.altarix.plugin.Menu;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

//Class for the inventory of the options of the plugin
public class OptionMenu {


    /**
     * Static and shared by all callers; each call to openOptionMenu overwrites it.
     */
    public static Inventory i;


    public static void openOptionMenu(Player p){
        i=  Bukkit.createInventory(null, 9, ChatColor.GOLD + "Menu des options !");



        ItemStack timer = new ItemStack(Material.WATCH, 1);
        ItemMeta timerMeta = timer.getItemMeta();
        timerMeta.setDisplayName(ChatColor.YELLOW+"Option du Timer");
        timer.setItemMeta(timerMeta);

        ItemStack base = new ItemStack(Material.WORKBENCH, 1);
        ItemMeta baseMeta = base.getItemMeta();
        baseMeta.setDisplayName(ChatColor.YELLOW+"Option des bases !");
        base.setItemMeta(baseMeta);

        ItemStack team = new ItemStack(Material.BED, 1);
        ItemMeta teamMeta = base.getItemMeta();
        teamMeta.setDisplayName(ChatColor.YELLOW+"Option des teams !");
        team.setItemMeta(teamMeta);


        // The even slots 2, 4 and 6 leave one empty slot between buttons in the single row.
        i.setItem(2,timer);
        i.setItem(4,base);
        i.setItem(6,team);





        p.openInventory(i);

    }




}
