package fr.altarix.plugin.Event.chat;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

//Class for the chat: each line under the display name, which carries the team tag
public class ChatEvent implements Listener {


    @EventHandler
    public void onChat(AsyncPlayerChatEvent e){
        // %1$s is the display name and %2$s the message, both filled in by the server, so a % in
        // the message stays as it is.
        e.setFormat("%1$s" + ChatColor.GRAY + " > " + ChatColor.RESET + "%2$s");
    }


}
