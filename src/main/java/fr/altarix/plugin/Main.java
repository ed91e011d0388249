/*
 * Plugin entry point. On enable it registers every event listener and the fk command executor,
 * restores the game timer from the config, and restarts the timer when a game was running. On
 * disable it saves the config.
 */
package fr.altarix.plugin;

import fr.altarix.plugin.Commands.FkCommands;
import fr.altarix.plugin.Event.BlockVerif;
import fr.altarix.plugin.Event.GetZoneMessage;
import fr.altarix.plugin.Event.Menu.MainMenuEvent;
import fr.altarix.plugin.Event.Menu.NoTeamPlayerMenuEvent;
import fr.altarix.plugin.Event.Menu.OnlinePlayerMenuEvent;
import fr.altarix.plugin.Event.Menu.OptionMenuEvent;
import fr.altarix.plugin.Event.Menu.TimerMenuEvent;
import fr.altarix.plugin.Event.PauseEvent;
import fr.altarix.plugin.Event.PseudoEvent;
import fr.altarix.plugin.Event.chat.ChatEvent;
import fr.altarix.plugin.Pause.PauseManager;
import fr.altarix.plugin.Timer.Timer;
import fr.altarix.plugin.Utils.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	FileConfiguration config = this.getConfig();
	public void onEnable() {
		
		Bukkit.getConsoleSender().sendMessage(Prefix.getPrefix() +ChatColor.YELLOW + "Le plugin est lancé !");
		// removePause runs on every enable, before any listener is registered.
		PauseManager.removePause();
		Bukkit.getPluginManager().registerEvents(new GetZoneMessage(), this);
		Bukkit.getPluginManager().registerEvents(new BlockVerif(), this);
		Bukkit.getPluginManager().registerEvents(new PauseEvent(), this);
		Bukkit.getPluginManager().registerEvents(new ChatEvent(), this);
		Bukkit.getPluginManager().registerEvents(new PseudoEvent(), this);
		Bukkit.getPluginManager().registerEvents(new MainMenuEvent(), this);
		Bukkit.getPluginManager().registerEvents(new OnlinePlayerMenuEvent(), this);
		Bukkit.getPluginManager().registerEvents(new NoTeamPlayerMenuEvent(), this);
		Bukkit.getPluginManager().registerEvents(new OptionMenuEvent(), this);
		Bukkit.getPluginManager().registerEvents(new TimerMenuEvent(), this);
		
		
		// getCommand returns null when fk is not declared in the plugin's description, and this
		// line would then throw a NullPointerException.
		this.getCommand("fk").setExecutor(new FkCommands());
		
		
		//Load Timer
		Timer.secondes = config.getInt("Timer.secondes");
		Timer.minutes = config.getInt("Timer.minutes");
		Timer.jours = config.getInt("Timer.jours");
		
		if(config.getBoolean("Game.isRun")) {
			Timer.setScoreboard();
			// The loop breaks after its first pass, so startTimer runs with one online player
			// only. With nobody online at enable, the timer is not started at all.
			for (Player p:Bukkit.getOnlinePlayers()) {
				Timer.startTimer(this, p);
				break;
			}
		}
		
		
		
		//Fin du timer
		
		this.saveConfig();

	}
	
	
	public void onDisable() {
		// Writes the in-memory config back to disk, including the per-player zone flags set by the
		// listeners.
		this.saveConfig();
		Bukkit.getConsoleSender().sendMessage(Prefix.getPrefix() +ChatColor.YELLOW + "Le plugin est stopé !");
	}
	
	
}
