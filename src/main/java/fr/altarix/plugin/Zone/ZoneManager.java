/*
 * Stores and removes named zones in the plugin config, each kept as two opposite corners of a box
 * around a player plus a spawn point, under parallel Name, Positive, Negative and Spawn keys. Both
 * methods edit the shared static config, save it, then broadcast a chat message.
 */
package fr.altarix.plugin.Zone;

import fr.altarix.plugin.Utils.NamePl;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ZoneManager {
	
	static String plName = NamePl.PluginName();
	
	/**
	 * Resolved once when the class loads, so the plugin named by plName must already be registered
	 * by then.
	 */
	public static FileConfiguration config = Bukkit.getPluginManager().getPlugin(plName).getConfig();
	
	@SuppressWarnings("deprecation")
	public static void createZone(String name, Player p) {
		
		Location loc = p.getLocation();
		
		//Permiter de 15 blocs de rayon (100 en hauteur)
		double xp = loc.getX() + 15;
		// For example, a player at y=64 gives corners at y=164 and y=-36, so the box spans 30 by
		// 200 by 30 blocks.
		double yp = loc.getY() + 100;
		double zp = loc.getZ() + 15;
		
		double xn = loc.getX() - 15;
		double yn = loc.getY() - 100;
		double zn = loc.getZ() - 15;
		
		//On enregistre le nom de la zone dans le fichier
		config.set("Name." + name, name);
		
		config.set("Positive." + name + ".x", xp);
		config.set("Positive." + name + ".y", yp);
		config.set("Positive." + name + ".z", zp);
		
		config.set("Negative." + name + ".x", xn);
		config.set("Negative." + name + ".y", yn);
		config.set("Negative." + name + ".z", zn);
		
		// The spawn is offset from the player rather than centred; for example, x=10 becomes 12.5.
		config.set("Spawn." + name + ".x", loc.getX() + 2.5);
		config.set("Spawn." + name + ".y", loc.getY() + 4);
		config.set("Spawn." + name + ".z", loc.getZ() + 2.5);
		
		//save la config
		Bukkit.getPluginManager().getPlugin(plName).saveConfig();
		
		Bukkit.broadcastMessage(ChatColor.YELLOW + "Coordonees enregister !" + ChatColor.GRAY + " (aucune erreur)");
	}
	
	public static void deleteZone(String name) {
		
		// Nulls the same ten keys createZone writes; an unknown name changes nothing but still
		// saves and broadcasts.
		config.set("Name." + name, null);
		config.set("Positive." + name + ".x", null);
		config.set("Positive." + name + ".y", null);
		config.set("Positive." + name + ".z", null);
		
		config.set("Negative." + name + ".x", null);
		config.set("Negative." + name + ".y", null);
		config.set("Negative." + name + ".z", null);
		
		config.set("Spawn." + name + ".x", null);
		config.set("Spawn." + name + ".y", null);
		config.set("Spawn." + name + ".z", null);
		
		Bukkit.getPluginManager().getPlugin(plName).saveConfig();
		
		Bukkit.broadcastMessage(ChatColor.RED + "Les coordonee de la base " + ChatColor.DARK_RED + name + ChatColor.RED + " ont ete suprimer !");
	}
}
