package fr.altarix.plugin.Event.Menu;

import org.bukkit.ChatColor;

//Class for the click of the no team players menu, handled as the online players menu
public class NoTeamPlayerMenuEvent extends OnlinePlayerMenuEvent {


    public NoTeamPlayerMenuEvent(){
        // This must match the title NoTeamPlayerMenu gives its inventory.
        title = ChatColor.GOLD + "Joueur(s) sans Team !";
    }


}
