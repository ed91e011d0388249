/*
 * Tells players when they walk into or out of each team base, using per-player flags Blue.<name>,
 * Red.<name> and Green.<name> kept in the plugin config, where true means outside. Joining sets
 * all three flags to true. Each move then compares the player's position with each base box and
 * sends a message only when the result differs from the stored flag. The flag is then flipped and
 * saved, so the message is not repeated.
 */
package fr.altarix.plugin.Event;

import fr.altarix.plugin.Utils.NamePl;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class GetZoneMessage implements Listener {
	static String plName = NamePl.PluginName();
	public static FileConfiguration config = Bukkit.getPluginManager().getPlugin(plName).getConfig();
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		// A true flag means the player is currently outside that base
		if(config.getDouble("Positive.Blue.x")>p.getLocation().getX() && config.getDouble("Negative.Blue.x")<p.getLocation().getX() && config.getDouble("Positive.Blue.y")>p.getLocation().getY() && config.getDouble("Negative.Blue.y")<p.getLocation().getY() && config.getDouble("Positive.Blue.z")>p.getLocation().getZ() && config.getDouble("Negative.Blue.z")<p.getLocation().getZ() ) {
			if(config.getBoolean("Blue."+p.getName())) {
				p.sendMessage(ChatColor.GREEN + "Vous entrez dans la base:" + ChatColor.BLUE + " Bleu");
				config.set("Blue."+p.getName(), false);
				// The config is written to disk only when a flag flips, that is at a boundary
				// crossing, not on every move.
				Bukkit.getPluginManager().getPlugin(plName).saveConfig();
			}
		}else {
			// An unset flag reads as false, so a player whose flags were never set gets an exit
			// message for each base on the first move outside it; after that the flag is true.
			if(config.getBoolean("Blue."+p.getName())==false) {
				p.sendMessage(ChatColor.RED + "Vous sortez de la base:" + ChatColor.BLUE + " Bleu");
				config.set("Blue."+p.getName(), true);
				Bukkit.getPluginManager().getPlugin(plName).saveConfig();
			}
		}
		
		if(config.getDouble("Positive.Red.x")>p.getLocation().getX() && config.getDouble("Negative.Red.x")<p.getLocation().getX() && config.getDouble("Positive.Red.y")>p.getLocation().getY() && config.getDouble("Negative.Red.y")<p.getLocation().getY() && config.getDouble("Positive.Red.z")>p.getLocation().getZ() && config.getDouble("Negative.Red.z")<p.getLocation().getZ() ) {
			if(config.getBoolean("Red."+p.getName())) {
				p.sendMessage(ChatColor.GREEN + "Vous entrez dans la base:" + ChatColor.DARK_RED + " Rouge");
				config.set("Red."+p.getName(), false);
				Bukkit.getPluginManager().getPlugin(plName).saveConfig();
			}
		}else {
			if(config.getBoolean("Red."+p.getName())==false) {
				p.sendMessage(ChatColor.RED + "Vous sortez de la base:" + ChatColor.DARK_RED + " Rouge");
				config.set("Red."+p.getName(), true);
				Bukkit.getPluginManager().getPlugin(plName).saveConfig();
			}
		}
		
		if(config.getDouble("Positive.Green.x")>p.getLocation().getX() && config.getDouble("Negative.Green.x")<p.getLocation().getX() && config.getDouble("Positive.Green.y")>p.getLocation().getY() && config.getDouble("Negative.Green.y")<p.getLocation().getY() && config.getDouble("Positive.Green.z")>p.getLocation().getZ() && config.getDouble("Negative.Green.z")<p.getLocation().getZ() ) {
			if(config.getBoolean("Green."+p.getName())) {
				p.sendMessage(ChatColor.GREEN + "Vous entrez dans la base:" + ChatColor.DARK_GREEN + " Verte");
				config.set("Green."+p.getName(), false);
				Bukkit.getPluginManager().getPlugin(plName).saveConfig();
			}
		}else {
			if(config.getBoolean("Green."+p.getName())==false) {
				p.sendMessage(ChatColor.RED + "Vous sortez de la base:" + ChatColor.DARK_GREEN + " Verte");
				config.set("Green."+p.getName(), true);
				Bukkit.getPluginManager().getPlugin(plName).saveConfig();
			}
		}
	}
	
	@EventHandler
	public void onConnect(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		// Marking the player outside every base on join means a player who logs in inside a base
		// gets the enter message on the first move. A player who logs in outside gets no message.
		config.set("Green."+p.getName(), true);
		config.set("Blue."+p.getName(), true);
		config.set("Red."+p.getName(), true);
		Bukkit.getPluginManager().getPlugin(plName).saveConfig();
	}
	
}
