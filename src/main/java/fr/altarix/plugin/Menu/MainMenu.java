/*
 * Builds and opens the 27-slot main menu, three rows of nine. The top row holds the team blocks in
 * slots 0, 4 and 8, each listing the online members of its team in its lore. The middle row has
 * the online-player and no-team buttons in slots 11 and 15. The bottom row has the close arrow,
 * the viewer's own head and the option paper in slots 18, 22 and 26. MainMenuEvent reacts to this
 * title and to these materials. It calls this method again after every team join, so the lists
 * show the current state.
 */
package fr.altarix.plugin.Menu;

import fr.altarix.plugin.Utils.NamePl;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

//Class for the main menu of the game
public class MainMenu {

    static String plName = NamePl.PluginName();
    static FileConfiguration config = Bukkit.getPluginManager().getPlugin(plName).getConfig();



    /**
     * One static inventory is shared by all viewers; each call replaces it with a freshly built
     * menu.
     */
    public static Inventory i ;



    public static void openMainMenu(Player p){

        // MainMenuEvent finds this menu by this exact title, including its leading and trailing
        // spaces.
        i=  Bukkit.createInventory(null, 27, ChatColor.GOLD + "    Menu Principale ");



        //Material blue
        ItemStack blue = new ItemStack(Material.LAPIS_BLOCK, 1);
        ItemMeta BlueMeta = blue.getItemMeta();
        BlueMeta.setDisplayName(ChatColor.BLUE +  "Rejoindre l'équipe bleu !");
        ArrayList<String> blueLore = new ArrayList<>();
        // The first lore line is a header; each member of the team adds one line below it.
        blueLore.add(ChatColor.GRAY + "Menbres présent: ");


        // Only online players are scanned, so team members who are offline are not listed. Each
        // entry uses the display name, which already carries the team tag.
        for(Player pls: Bukkit.getOnlinePlayers()){
            if(config.getBoolean("Team.Blue."+pls.getName())==true) {

                blueLore.add("- " + pls.getDisplayName());
            }
        }

        BlueMeta.setLore(blueLore);
        blue.setItemMeta(BlueMeta);

        //Material red
        ItemStack red = new ItemStack(Material.REDSTONE_BLOCK, 1);
        ItemMeta redMeta = red.getItemMeta();
        redMeta.setDisplayName(ChatColor.RED +  "Rejoindre l'équipe rouge !");
        ArrayList<String> redLore = new ArrayList<>();
        redLore.add(ChatColor.GRAY + "Menbres présent: ");


        for(Player pls: Bukkit.getOnlinePlayers()){
            if(config.getBoolean("Team.Red."+pls.getName())==true){
                redLore.add("- "+pls.getDisplayName());
            }
        }


        redMeta.setLore(redLore);
        red.setItemMeta(redMeta);

        //Material green
        ItemStack green = new ItemStack(Material.EMERALD_BLOCK, 1);
        ItemMeta greenMeta = green.getItemMeta();
        greenMeta.setDisplayName(ChatColor.GREEN +  "Rejoindre l'équipe verte !");
        ArrayList<String> greenLore = new ArrayList<>();
        greenLore.add(ChatColor.GRAY + "Menbres présent: ");

        for(Player pls: Bukkit.getOnlinePlayers()){
            if(config.getBoolean("Team.Green."+pls.getName())==true){
                greenLore.add("- "+pls.getDisplayName());
            }
        }
        greenMeta.setLore(greenLore);
        green.setItemMeta(greenMeta);

        //Material Close
        ItemStack close = new ItemStack(Material.ARROW, 1);
        ItemMeta closemeta = close.getItemMeta();
        closemeta.setDisplayName(ChatColor.DARK_RED+"Close");
        close.setItemMeta(closemeta);


        //Create HeadPlayer
        ItemStack PlayerHead = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
        SkullMeta PlayerM = (SkullMeta) PlayerHead.getItemMeta();
        PlayerM.setOwner(p.getName());
        PlayerM.setDisplayName(ChatColor.BOLD + "" + ChatColor.AQUA+"Heu... C'est toi !");



        // One lore line is added for each true flag. After a join through the menu exactly one
        // flag is true; a player with no team gets empty lore.
        ArrayList<String> HeadLore = new ArrayList<>();

        if (config.getBoolean("Team.Blue."+p.getName())==true){
            HeadLore.add(ChatColor.GRAY+"Team: Bleu");

        }
        if (config.getBoolean("Team.Red."+p.getName())==true){
            HeadLore.add(ChatColor.GRAY+"Team: Rouge");

        }
        if (config.getBoolean("Team.Green."+p.getName())==true){
            HeadLore.add(ChatColor.GRAY+"Team: Vert");
        }
        PlayerM.setLore(HeadLore);

        PlayerHead.setItemMeta(PlayerM);

        //option
        ItemStack option = new ItemStack(Material.PAPER, 1);
        ItemMeta optionMeta = option.getItemMeta();
        optionMeta.setDisplayName(ChatColor.DARK_GRAY+"Option [En développement]");
        option.setItemMeta(optionMeta);



        //onlinePlayers
        ItemStack onlinePlayer = new ItemStack(Material.EYE_OF_ENDER, 1);
        ItemMeta onlinePlayernMeta = option.getItemMeta();
        onlinePlayernMeta.setDisplayName(ChatColor.GOLD+"Joueur(s) connecté(s) !");
        onlinePlayer.setItemMeta(onlinePlayernMeta);




        //noTeamPlayer
        ItemStack noTeamPlayer = new ItemStack(Material.PUMPKIN, 1);
        ItemMeta noTeamPlayernMeta = option.getItemMeta();
        noTeamPlayernMeta.setDisplayName(ChatColor.GOLD+"Joueur(s) sans team !");
        noTeamPlayer.setItemMeta(noTeamPlayernMeta);
        //Add all the items on the menu
        i.setItem(0,blue);
        // Slot index is row times nine plus column. For example, slot 22 is 2 × 9 + 4, the middle
        // of the bottom row.
        i.setItem(4,red);
        i.setItem(8,green);
        i.setItem(18,close);
        i.setItem(22,PlayerHead);
        i.setItem(26,option);
        i.setItem(11,onlinePlayer);
        i.setItem(15,noTeamPlayer);

        // Opening a new inventory replaces any menu the player already had open.
        p.openInventory(i);

    }




}
