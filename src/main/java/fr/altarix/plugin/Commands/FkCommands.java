/*
 * Handles the fk command for players. It picks an action from the number of arguments and the
 * first word, then hands the work to the inherited helper methods (start, stop, setTimer,
 * setPause, createArea, addPlayer and the rest) or opens the main menu. Any unknown word or
 * argument count falls back to help.
 */
package fr.altarix.plugin.Commands;

import fr.altarix.plugin.Menu.MainMenu;
import fr.altarix.plugin.Utils.NamePl;
import fr.altarix.plugin.Utils.Prefix;
import fr.altarix.plugin.Utils.UtilFkMethode;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class FkCommands extends UtilFkMethode implements CommandExecutor{

	String plName = NamePl.PluginName();
	FileConfiguration config = Bukkit.getPluginManager().getPlugin(plName).getConfig();
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Non-player senders are refused here because each branch below passes the sender on as a
		// Player.
		if(!(sender instanceof Player)) {
			sender.sendMessage(Prefix.getPrefix() + ChatColor.RED + "Seul un joueur peut utiliser cette commande !");
			return true;
		}
		Player p = (Player)sender;
		
		
		// The argument count chooses the form: one word for start, stop, open or help; two for
		// setTimer with a value, pause on/off, create and delete; three for add and remove with a
		// colour and a player name.
		if(args.length==1) {
			//start part
			if(args[0].equalsIgnoreCase("start")) {
				start(p);
				//stop part
			}else if(args[0].equalsIgnoreCase("stop")) {
				stop(p);
				//openMenu part
			}else if(args[0].equalsIgnoreCase("open")) {
				MainMenu.openMainMenu(p);
			}else if(args[0].equalsIgnoreCase("help")) { 
				help(p);
			}else {
				help(p);
			}
		}else if(args.length==2) {
			if(args[0].equalsIgnoreCase("setTimer")) {
				setTimer(p, args[1]);
			}else if(args[0].equalsIgnoreCase("pause")) { 
				if(args[1].equalsIgnoreCase("on")) {
					setPause(p);
				}else if(args[1].equalsIgnoreCase("off")) {
					removePause(p);
				}else {
					help(p);
				}
			}else if(args[0].equalsIgnoreCase("create")) {
				// Colour matching ignores case, but the fixed spelling Blue, Red or Green is what
				// gets passed on. For example, create red still calls createArea with "Red", so
				// config keys keep that exact spelling.
				if(args[1].equalsIgnoreCase("Blue")) {
					createArea("Blue", p, ChatColor.BLUE);
					
				}else if(args[1].equalsIgnoreCase("Red")) {
					createArea("Red", p, ChatColor.RED);
					
				}else if(args[1].equalsIgnoreCase("Green")) {
					createArea("Green", p, ChatColor.GREEN);
					
				}else {
					help(p);
				}
			}else if(args[0].equalsIgnoreCase("delete")) {
				if(args[1].equalsIgnoreCase("Blue")) {
					deleteArea("Blue", p, ChatColor.BLUE);
					
				}else if(args[1].equalsIgnoreCase("Red")) {
					deleteArea("Red", p, ChatColor.RED);
					
				}else if(args[1].equalsIgnoreCase("Green")) {
					deleteArea("Green", p, ChatColor.GREEN);
					
				}else {
					help(p);
				}
			}else {
				help(p);
			}
			
		}else if(args.length==3) {
			if(args[0].equalsIgnoreCase("add")) {
				// Bukkit.getPlayer matches an online player by name and gives null when none
				// matches; that value goes on to addPlayer as it is.
				Player target = Bukkit.getPlayer(args[2]);
				if(args[1].equalsIgnoreCase("Blue")) {
					addPlayer(p, target, "Blue");
				}else if(args[1].equalsIgnoreCase("Red")) {
					addPlayer(p, target, "Red");
				}else if(args[1].equalsIgnoreCase("Green")) {
					addPlayer(p, target, "Green");
				}else {
					help(p);
				}
				
			}else if(args[0].equalsIgnoreCase("remove")) {
				Player target = Bukkit.getPlayer(args[2]);
				if(args[1].equalsIgnoreCase("Blue")) {
					removePlayer(p, target, "Blue");
				}else if(args[1].equalsIgnoreCase("Red")) {
					removePlayer(p, target, "Red");
				}else if(args[1].equalsIgnoreCase("Green")) {
					removePlayer(p, target,"Green");
				}else {
					help(p);
				}
			}else {
				help(p);
			}
		}else {
			help(p);
		}	
		// Returning true, even after showing help, keeps Bukkit from printing the command's usage
		// text.
		return true;
	}
}
