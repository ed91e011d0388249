/*
 * Builds the 9-slot timer menu from the current Timer.time value in the config: minus button in
 * slot 2, watch showing the value in slot 4, plus button in slot 6. TimerMenuEvent finds the menu
 * by its title, changes the timer by one when redstone or a slime ball is clicked, and calls this
 * method again so the watch shows the new value.
 */
package fr.altarix.plugin.Menu;

import fr.altarix.plugin.Utils.NamePl;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

//Class for the menu and it's options of the timer
public class TimerMenu {




    public static Inventory i;


    static String plName = NamePl.PluginName();
    static FileConfiguration config = Bukkit.getPluginManager().getPlugin(plName).getConfig();

    public static void openTimerInventory(Player p){


        // Read on each call, so a reopened menu shows the value as it is now; getInt gives 0 when
        // the key is missing.
        int timerC = config.getInt("Timer.time");


        // TimerMenuEvent compares this title, ignoring case, so the two strings must stay
        // identical.
        i=  Bukkit.createInventory(null, 9, ChatColor.YELLOW + "Option du Timer !");

        ItemStack timer = new ItemStack(Material.WATCH, 1);
        ItemMeta timerMeta = timer.getItemMeta();
        timerMeta.setDisplayName(ChatColor.GOLD +"Timer: "+ChatColor.RED+timerC);
        timer.setItemMeta(timerMeta);

        ItemStack plus1 = new ItemStack(Material.SLIME_BALL, 1);
        ItemMeta plus1Meta = plus1.getItemMeta();
        plus1Meta.setDisplayName(ChatColor.GREEN + "+1 SECONDES ");
        plus1.setItemMeta(plus1Meta);
        ItemStack m1 = new ItemStack(Material.REDSTONE, 1);
        ItemMeta m1Meta = m1.getItemMeta();
        m1Meta.setDisplayName(ChatColor.RED + "-1 SECONDES ");
        m1.setItemMeta(m1Meta);


        // REDSTONE and SLIME_BALL are the materials TimerMenuEvent tests, so these items must keep
        // those materials.
        i.setItem(4,timer);
        i.setItem(6,plus1);

        i.setItem(2,m1);
        p.sendMessage("Test");
        p.openInventory(i);

    }



}
