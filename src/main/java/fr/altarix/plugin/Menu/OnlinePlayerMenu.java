/*
 * Shows a head for each online player in a 54-slot inventory, labelled with the player's display
 * name, which carries the team tag. A back arrow labelled "Retour" sits in slot 53, the last slot.
 */
package fr.altarix.plugin.Menu;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

//Class for the inventory of the online players
public class OnlinePlayerMenu {

    public static Inventory i;



    public static void openOnlinePlayerMenu(Player p){

        i=  Bukkit.createInventory(null, 54, ChatColor.GOLD + "Joueur(s) connecte(s) !");

        for(Player pls: Bukkit.getOnlinePlayers()){
            ItemStack onlineHead = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
            SkullMeta meta = (SkullMeta) onlineHead.getItemMeta();
            meta.setOwner(pls.getName());
            meta.setDisplayName(pls.getDisplayName());
            onlineHead.setItemMeta(meta);

            ItemStack close = new ItemStack(Material.ARROW, 1);
            ItemMeta closemeta = close.getItemMeta();
            closemeta.setDisplayName(ChatColor.DARK_RED+"Retour");
            close.setItemMeta(closemeta);
            i.setItem(53,close);

            // The arrow is set in slot 53 before each head is added, so addItem places heads from
            // slot 0 upward and leaves slot 53 free for the arrow.
            i.addItem(onlineHead);

        }



        p.openInventory(i);
    }

}
