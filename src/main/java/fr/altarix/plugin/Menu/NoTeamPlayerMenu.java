/*
 * Shows, in a 54-slot inventory, a head for every online player whose three team flags are all
 * false, using the same keys as MainMenuEvent; missing keys count as false. The heads are placed
 * with addItem from the first free slot. A back arrow sits in slot 53, the last slot.
 */
package fr.altarix.plugin.Menu;

import fr.altarix.plugin.Utils.NamePl;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

//Class for the inventory of the no team players
public class NoTeamPlayerMenu {

    public static Inventory i;

    static String plName = NamePl.PluginName();
    static FileConfiguration config = Bukkit.getPluginManager().getPlugin(plName).getConfig();






    public static void openNoTeamPlayerMenu(Player p){

        i=  Bukkit.createInventory(null, 54, ChatColor.GOLD + "Joueur(s) sans Team !");

        for(Player pls: Bukkit.getOnlinePlayers()){


            // A player counts as having no team only when the Blue, Red and Green flags are all
            // false.
            if(!config.getBoolean("Team.Blue."+pls.getName())&&!config.getBoolean("Team.Red."+pls.getName())&&!config.getBoolean("Team.Green."+pls.getName())) {
                ItemStack onlineHead = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
                SkullMeta meta = (SkullMeta) onlineHead.getItemMeta();
                meta.setOwner(pls.getName());
                meta.setDisplayName(pls.getDisplayName());
                onlineHead.setItemMeta(meta);
                // addItem fills the first empty slot. The first head therefore lands in slot 0,
                // and later heads skip slot 53 once the arrow is there.
                i.addItem(onlineHead);
            }

            ItemStack close = new ItemStack(Material.ARROW, 1);
            ItemMeta closemeta = close.getItemMeta();
            closemeta.setDisplayName(ChatColor.DARK_RED+"Retour");
            close.setItemMeta(closemeta);
            // The arrow is placed on every pass of the loop, always in the same slot.
            i.setItem(53,close);

        }
        p.openInventory(i);
    }


}
