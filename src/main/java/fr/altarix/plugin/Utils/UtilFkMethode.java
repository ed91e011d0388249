/*
 * Carries out the /fk subcommands of a team game: creating and deleting zones, putting players
 * into the Blue, Red or Green team, pausing, setting and adjusting the timer, starting and
 * stopping the game, and sending a player to their team's spawn. Every method shares one plugin
 * FileConfiguration held in a static field. Every config write is followed by saveConfig, except
 * the one in setTimer. Team membership is stored as boolean flags under "Team.<colour>.<player>".
 * addPlayer sets those flags, removePlayer clears them and teleport reads them to pick a spawn,
 * while start and stop switch "Game.isRun" and drive Timer.
 */
package fr.altarix.plugin.Utils;

import fr.altarix.plugin.Pause.PauseManager;
import fr.altarix.plugin.Timer.Timer;
import fr.altarix.plugin.Zone.ZoneManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class UtilFkMethode {

	/**
	 * Both fields are resolved once, when the class is first loaded, so the plugin must already be
	 * registered under this name by then; every instance of the class works on this same config
	 * object.
	 */
	static String plName = NamePl.PluginName();
	static FileConfiguration config = Bukkit.getPluginManager().getPlugin(plName).getConfig();

	/**
	 * Read once at class load; the later writes to "Timer.time" made by setTimer, addToTimer and
	 * removeToTimer do not change this field.
	 */
	public static int timer = config.getInt("Timer.time");
	
	public void help(Player p) {
		p.sendMessage(ChatColor.GOLD + "----------FK----------");
		p.sendMessage(Prefix.getPrefix() + ChatColor.YELLOW + "/fk <create, delete> <Blue, Red, Green>.");
		p.sendMessage(Prefix.getPrefix() + ChatColor.YELLOW + "/fk <add, remove> <Blue, Red, Green> <Player>.");
		p.sendMessage(Prefix.getPrefix() + ChatColor.YELLOW + "/fk pause <on, off>.");
		p.sendMessage(Prefix.getPrefix() + ChatColor.YELLOW + "/fk setTimer <value>.");
		p.sendMessage(Prefix.getPrefix() + ChatColor.YELLOW + "/fk start.");
		p.sendMessage(Prefix.getPrefix() + ChatColor.YELLOW + "/fk stop.");
		p.sendMessage(Prefix.getPrefix() + ChatColor.YELLOW + "/fk open (ouvre le menu principale).");
		p.sendMessage(ChatColor.GOLD + "----------FK----------");
	}
	
	public void createArea(String name, Player p, ChatColor color) {
		
		// Any exception from zone creation is caught here. The caller gets an error line and the
		// stack trace is printed, and ops are not told.
		try {
			ZoneManager.createZone(name, p);
			p.sendMessage(Prefix.getPrefix() + ChatColor.GOLD + "Vous avez créer la base:" + color + " " + name);
			
			for(Player pls : Bukkit.getOnlinePlayers()) {
				if(pls.isOp()) {
					pls.sendMessage(Prefix.getPrefixOp() + ChatColor.GREEN + p.getName() + ChatColor.YELLOW + " a creer la base (zone)" + color + " " + name + " !");
				}
			}
		} catch(Exception e) {
			p.sendMessage(Prefix.getPrefix() + ChatColor.RED + "Erreur: création de zone invalide !");
			e.printStackTrace();
		}
		
		// This loop runs whether or not the zone was created. It writes top-level "Green.",
		// "Blue." and "Red." keys, which are separate from the "Team." keys used by addPlayer and
		// teleport, and it saves once per online player; with nobody online nothing is written or
		// saved.
		for(Player pls : Bukkit.getOnlinePlayers()) {
			config.set("Green." + pls.getName(), true);
			config.set("Blue." + pls.getName(), true);
			config.set("Red." + pls.getName(), true);
			Bukkit.getPluginManager().getPlugin(plName).saveConfig();
		}
	}
	
	public void deleteArea(String name, Player p, ChatColor color) {
		// There is no try block here, so an exception from deleteZone propagates and neither the
		// caller nor the ops get a message.
		ZoneManager.deleteZone(name);
		p.sendMessage(Prefix.getPrefix() + ChatColor.GOLD + "Vous avez détruit la base: " + color + name);
		for(Player pls : Bukkit.getOnlinePlayers()) {
			if(pls.isOp()) {
				pls.sendMessage(Prefix.getPrefixOp() + ChatColor.GREEN + p.getName() + ChatColor.YELLOW + " a detruit la base (zone) " + color + name);
			}
		}
	}
	
	public void addPlayer(Player p, Player target, String Team) {
		
		// Switching on a null String throws NullPointerException. Any text other than exactly
		// "Blue", "Red" or "Green" (case-sensitive) matches no case, so nothing changes and no
		// message is sent.
		switch(Team) {
			case "Blue":
				
				// A null target means the player was not resolved; only the caller is told, and
				// neither names nor config are touched.
				if(target != null) {
					target.setDisplayName(ChatColor.BLUE + "[Blue]" + ChatColor.DARK_BLUE + target.getName());
					target.setPlayerListName(ChatColor.BLUE + "[Blue]" + ChatColor.DARK_BLUE + target.getName());
					
					// All three flags are written so that exactly one team is true; a player can
					// be moved from Red to Blue without calling removePlayer first, and teleport,
					// which takes the first true flag, gets one answer.
					config.set("Team.Blue." + target.getName(), true);
					config.set("Team.Red." + target.getName(), false);
					config.set("Team.Green." + target.getName(), false);
					Bukkit.getPluginManager().getPlugin(plName).saveConfig();
					
					target.sendMessage(Prefix.getPrefix() + ChatColor.GOLD + "Vous avez eté ajouté à la team" + ChatColor.BLUE + " Bleu");
					p.sendMessage(Prefix.getPrefix() + ChatColor.GOLD + "Vous avez ajouté " + ChatColor.GREEN + target.getName() + ChatColor.GOLD + " à la team " + ChatColor.BLUE + "Bleu");
					
					for(Player pls : Bukkit.getOnlinePlayers()) {
						if(pls.isOp()) {
							pls.sendMessage(Prefix.getPrefixOp() + ChatColor.GREEN + p.getName() + ChatColor.GOLD +
									" a ajouter " + ChatColor.DARK_GREEN + target.getName() + ChatColor.GOLD + "à le team "
									+ ChatColor.BLUE + "Bleu");
						}
					}
				
				} else {
					p.sendMessage(Prefix.getPrefix() + ChatColor.RED + "Ce joueur n'existe pas ou n'est pas connecter !");
				}
				
				break;
			case "Red":
				
				if(target != null) {
					
					target.setDisplayName(ChatColor.RED + "[Red]" + ChatColor.DARK_RED + target.getName());
					target.setPlayerListName(ChatColor.RED + "[Red]" + ChatColor.DARK_RED + target.getName());
					
					config.set("Team.Blue." + target.getName(), false);
					config.set("Team.Red." + target.getName(), true);
					config.set("Team.Green." + target.getName(), false);
					Bukkit.getPluginManager().getPlugin(plName).saveConfig();
					
					target.sendMessage(Prefix.getPrefix() + ChatColor.GOLD + "Vous avez eté ajouté à la team" + ChatColor.RED + " Rouge");
					p.sendMessage(Prefix.getPrefix() + ChatColor.GOLD + "Vous avez ajouté " + ChatColor.GREEN + target.getName() + ChatColor.GOLD + " à la team " + ChatColor.RED + "Rouge");
					
					for(Player pls : Bukkit.getOnlinePlayers()) {
						if(pls.isOp()) {
							pls.sendMessage(Prefix.getPrefixOp() + ChatColor.GREEN + p.getName() + ChatColor.GOLD +
									" a ajouter " + ChatColor.DARK_GREEN + target.getName() + ChatColor.GOLD + "à le team "
									+ ChatColor.RED + "Rouge");
						}
					}
				
				} else {
					p.sendMessage(Prefix.getPrefix() + ChatColor.RED + "Ce joueur n'éxiste pas ou n'est pas connecter !");
				}
				
				break;
			case "Green":
				
				if(target != null) {
					
					target.setDisplayName(ChatColor.GREEN + "[Green]" + ChatColor.DARK_GREEN + target.getName());
					target.setPlayerListName(ChatColor.GREEN + "[Green]" + ChatColor.DARK_GREEN + target.getName());
					
					config.set("Team.Blue." + target.getName(), false);
					config.set("Team.Red." + target.getName(), false);
					config.set("Team.Green." + target.getName(), true);
					Bukkit.getPluginManager().getPlugin(plName).saveConfig();
					
					target.sendMessage(Prefix.getPrefix() + ChatColor.GOLD + "Vous avez eté ajouté à la team" + ChatColor.GREEN + " Verte");
					p.sendMessage(Prefix.getPrefix() + ChatColor.GOLD + "Vous avez ajouté " + ChatColor.GREEN + target.getName() + ChatColor.GOLD + " à la team " + ChatColor.GREEN + "Verte");
					
					for(Player pls : Bukkit.getOnlinePlayers()) {
						if(pls.isOp()) {
							pls.sendMessage(Prefix.getPrefixOp() + ChatColor.GREEN + p.getName() + ChatColor.GOLD +
									" a ajouter " + ChatColor.DARK_GREEN + target.getName() + ChatColor.GOLD + "à la team "
									+ ChatColor.GREEN + "Verte");
						}
					}
				
				} else {
					p.sendMessage(Prefix.getPrefix() + ChatColor.RED + "Ce joueur n'éxiste pas ou n'est pas connecter !");
				}
				
				break;
		}
	}
	
	public void removePlayer(Player p, Player target, String Team) {
		
		// Same team matching as addPlayer: null throws, and an unknown team name does nothing.
		switch(Team) {
			case "Blue":
				
				if(target != null) {
					
					// Only the display name goes back to the plain name; the tab list name set by
					// addPlayer is not changed here. Only this team's flag is cleared, and the
					// name is reset even if the target was not flagged in Blue.
					target.setDisplayName(target.getName());
					
					config.set("Team.Blue." + target.getName(), false);
					Bukkit.getPluginManager().getPlugin(plName).saveConfig();
					
					p.sendMessage(Prefix.getPrefix() + ChatColor.GOLD + "Vous avez retirez " + ChatColor.GREEN + target.getName() + ChatColor.GOLD + " à la team " + ChatColor.BLUE + "Bleu");
					
					for(Player pls : Bukkit.getOnlinePlayers()) {
						if(pls.isOp()) {
							pls.sendMessage(Prefix.getPrefixOp() + ChatColor.GREEN + p.getName() + ChatColor.GOLD +
									" à retirez " + ChatColor.DARK_GREEN + target.getName() + ChatColor.GOLD + "à la team "
									+ ChatColor.BLUE + "Bleu .");
						}
					}
				
				} else {
					p.sendMessage(Prefix.getPrefix() + ChatColor.RED + "Ce joueur n'éxiste pas ou n'est pas connecter !");
				}
				
				break;
			case "Red":
				
				if(target != null) {
					
					target.setDisplayName(target.getName());
					
					config.set("Team.Red." + target.getName(), false);
					Bukkit.getPluginManager().getPlugin(plName).saveConfig();
					
					p.sendMessage(Prefix.getPrefix() + ChatColor.GOLD + "Vous avez retirez " + ChatColor.GREEN + target.getName() + ChatColor.GOLD + " à la team " + ChatColor.RED + "Rouge");
					
					for(Player pls : Bukkit.getOnlinePlayers()) {
						if(pls.isOp()) {
							pls.sendMessage(Prefix.getPrefixOp() + ChatColor.GREEN + p.getName() + ChatColor.GOLD +
									" à retirez " + ChatColor.DARK_GREEN + target.getName() + ChatColor.GOLD + "à la team "
									+ ChatColor.RED + "Rouge .");
						}
					}
				
				} else {
					p.sendMessage(Prefix.getPrefix() + ChatColor.RED + "Ce joueur n'éxiste pas ou n'est pas connecter !");
				}
				
				break;
			case "Green":
				
				if(target != null) {
					
					target.setDisplayName(target.getName());
					
					config.set("Team.Green." + target.getName(), false);
					Bukkit.getPluginManager().getPlugin(plName).saveConfig();
					
					p.sendMessage(Prefix.getPrefix() + ChatColor.GOLD + "Vous avez retirez " + ChatColor.GREEN + target.getName() + ChatColor.GOLD + " à la team " + ChatColor.GREEN + "Verte");
					
					for(Player pls : Bukkit.getOnlinePlayers()) {
						if(pls.isOp()) {
							pls.sendMessage(Prefix.getPrefixOp() + ChatColor.GREEN + p.getName() + ChatColor.GOLD +
									" à retirez " + ChatColor.DARK_GREEN + target.getName() + ChatColor.GOLD + "à la team "
									+ ChatColor.GREEN + "Verte .");
						}
					}
				
				} else {
					p.sendMessage(Prefix.getPrefix() + ChatColor.RED + "Ce joueur n'éxiste pas ou n'est pas connecter !");
				}
				
				break;
		}
	}
	
	public void setPause(Player p) {
		// The pause state changes before any message is sent, and the notice is broadcast to every
		// player rather than only to ops.
		PauseManager.setPause();
		p.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "Vous avez mis la pause .");
		Bukkit.broadcastMessage(Prefix.getPrefix() + p.getName() + " à mis la pause ." + ChatColor.GRAY + "(reposez-vous)");
	}
	
	public void removePause(Player p) {
		PauseManager.removePause();
		p.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "Vous avez enlevé la pause .");
		Bukkit.broadcastMessage(Prefix.getPrefix() + p.getName() + " à enlevé la pause ." + ChatColor.GRAY + "(DEBOUT !!!)");
	}
	
	public void setTimer(Player p, String args) {
		
		// Text that is not an integer, such as "10m", throws NumberFormatException here, before
		// the config or any message is touched.
		int i = Integer.parseInt(args);
		
		// This value stays in memory only; it reaches the file when another method of this class
		// next calls saveConfig, for example start or addToTimer.
		config.set("Timer.time", i);
		p.sendMessage(Prefix.getPrefix() + ChatColor.GOLD + "Vous avez réglez le timer sur: " + ChatColor.GREEN + i + " .");
		for(Player pls : Bukkit.getOnlinePlayers()) {
			if(pls.isOp()) {
				pls.sendMessage(Prefix.getPrefixOp() + ChatColor.GREEN + p.getName() + ChatColor.GOLD + " à réglez le timer sur: " + ChatColor.RED + i + " .");
			}
		}
	}
	
	/**
	 * The new value is computed from the current "Timer.time" entry.
	 */
	public void addToTimer(int value) {
		// Example: with Timer.time at 600 and value 60 the entry becomes 660. A missing entry
		// reads as 0, so it would become 60, and a negative value subtracts.
		config.set("Timer.time", config.getInt("Timer.time") + value);
		Bukkit.getPluginManager().getPlugin(plName).saveConfig();
	}
	
	public void removeToTimer(int value) {
		// There is no lower bound: with Timer.time at 30, removing 90 stores -60.
		config.set("Timer.time", config.getInt("Timer.time") - value);
		Bukkit.getPluginManager().getPlugin(plName).saveConfig();
	}
	
	public void stop(Player p) {
		config.set("Game.isRun", false);
		// The counters are reset to day 1, 0 minutes, 0 seconds before setScoreboard runs, so the
		// refreshed scoreboard already shows the reset values.
		Timer.secondes = 0;
		Timer.minutes = 0;
		Timer.jours = 1;
		Timer.setScoreboard();
		Bukkit.getPluginManager().getPlugin(plName).saveConfig();
		p.sendMessage(Prefix.getPrefix() + ChatColor.GOLD + "Vous avez stopez la partie !");
		for(Player pls : Bukkit.getOnlinePlayers()) {
			if(pls.isOp()) {
				pls.sendMessage(Prefix.getPrefixOp() + p.getName() + " à stopez la partie !");
			}
		}
		// Cancelling the scheduler task whose id is stored in Timer.taskId comes last, after the
		// reset and the messages.
		Bukkit.getScheduler().cancelTask(Timer.taskId);
	}
	
	public void start(Player p) {
		// The running flag is saved before Timer.startGame is called, so the file already marks
		// the game as running when the timer starts.
		config.set("Game.isRun", true);
		Bukkit.getPluginManager().getPlugin(plName).saveConfig();
		Timer.startGame(Bukkit.getPluginManager().getPlugin(plName), p);
		
		p.sendMessage(Prefix.getPrefix() + ChatColor.GOLD + "Vous avez lancé la partie !");
		for(Player pls : Bukkit.getOnlinePlayers()) {
			if(pls.isOp()) {
				pls.sendMessage(Prefix.getPrefixOp() + p.getName() + " à lancé la partie !");
			}
		}
	}
	
	/**
	 * Teams are checked in the order Blue, Red, Green, and the first true flag wins. A player in
	 * none of them is not moved. A team whose spawn is not set is told that its base does not
	 * exist, and the spawn is always placed in the player's current world.
	 */
	public void teleport(Player p) {
		
		if(config.getBoolean("Team.Blue." + p.getName())) {
			// The coordinates are read before the existence check; getDouble yields 0 for a
			// missing key, but the Location is only used when the x entry exists.
			double x = config.getDouble("Spawn.Blue.x");
			double y = config.getDouble("Spawn.Blue.y");
			double z = config.getDouble("Spawn.Blue.z");
			World world = p.getWorld();
			Location loc = new Location(world, x, y, z);
			// Only the x entry is checked: with x 100 and y 64 set but no z, the player is sent to
			// (100, 64, 0).
			if(!config.contains("Spawn.Blue.x")){
				p.sendMessage(Prefix.getPrefix() + ChatColor.RED + "La base bleu n'éxiste pas !");
			} else {
				p.teleport(loc);
			}
		} else if(config.getBoolean("Team.Red." + p.getName())) {
			double x = config.getDouble("Spawn.Red.x");
			double y = config.getDouble("Spawn.Red.y");
			double z = config.getDouble("Spawn.Red.z");
			World world = p.getWorld();
			Location loc = new Location(world, x, y, z);
			// Same check as for Blue: a Red spawn with only x set still teleports, using 0 for
			// each missing coordinate.
			if(!config.contains("Spawn.Red.x")){
				p.sendMessage(Prefix.getPrefix() + ChatColor.RED + "La base rouge n'éxiste pas !");
			} else {
				p.teleport(loc);
			}
		} else if(config.getBoolean("Team.Green." + p.getName())) {
			double x = config.getDouble("Spawn.Green.x");
			double y = config.getDouble("Spawn.Green.y");
			double z = config.getDouble("Spawn.Green.z");
			World world = p.getWorld();
			Location loc = new Location(world, x, y, z);
			// Same check for Green. If none of the three flags is true, no branch runs and the
			// player gets no message.
			if(!config.contains("Spawn.Green.x")){
				p.sendMessage(Prefix.getPrefix() + ChatColor.RED + "La base verte n'éxiste pas !");
			} else {
				p.teleport(loc);
			}
		}
	}
}
