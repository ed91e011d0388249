/*
 * Guards the three team bases, Green, Red and Blue. Each base is an axis-aligned box read from the
 * config keys Negative.<Colour>.x/y/z and Positive.<Colour>.x/y/z. When a block is placed inside a
 * base, it is removed unless the player's Team.<Colour>.<name> flag is true. Outside every base,
 * the placed block is removed anyway. TNT, torches, redstone torches and fire escape both checks.
 * When a block is broken inside a base, non-members are stopped with the same exemptions, while
 * breaks outside all bases are let through. Every check reads the plugin config again on each
 * event, so zone or team changes made through that config object apply at once.
 */
package fr.altarix.plugin.Event;

import fr.altarix.plugin.Utils.NamePl;
import fr.altarix.plugin.Utils.Prefix;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockVerif implements Listener{
	
	static String plName = NamePl.PluginName();
	/**
	 * Taken from the plugin once, when this class is first loaded. The plugin named by NamePl must
	 * already be loaded by then, or getPlugin gives null.
	 */
	public static FileConfiguration config = Bukkit.getPluginManager().getPlugin(plName).getConfig();
	
	@EventHandler
	public void onBlock(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		Block b = e.getBlock();
		
		
		// A point is inside a base only when it lies strictly between the Negative and Positive
		// corner on all three axes. For example, with Negative.Green.x 10 and Positive.Green.x 20,
		// x 15 is inside but x 10 and x 20 are not. Missing keys read as 0, so a base that was
		// never created has no inside. A missing Team key reads as false, so that player is
		// refused here.
		if(config.getDouble("Positive.Green.x")>b.getLocation().getX() && config.getDouble("Negative.Green.x")<b.getLocation().getX() && config.getDouble("Positive.Green.y")>b.getLocation().getY() && config.getDouble("Negative.Green.y")<b.getLocation().getY() && config.getDouble("Positive.Green.z")>b.getLocation().getZ() && config.getDouble("Negative.Green.z")<b.getLocation().getZ() && config.getBoolean("Team.Green."+p.getName())==false && b.getType()!=Material.TNT && b.getType()!=Material.TORCH && b.getType()!=Material.REDSTONE_TORCH_ON && b.getType()!=Material.REDSTONE_TORCH_OFF && b.getType()!=Material.FIRE) {
			b.setType(Material.AIR);
			e.setCancelled(true);
			p.sendMessage(Prefix.getPrefix()+ChatColor.RED+"Vous n'avez pas le droit de poser de block ici !");
		}
		// Each base is tested on its own, so where boxes overlap a player can get this message
		// once per base.
		if(config.getDouble("Positive.Red.x")>b.getLocation().getX() && config.getDouble("Negative.Red.x")<b.getLocation().getX() && config.getDouble("Positive.Red.y")>b.getLocation().getY() && config.getDouble("Negative.Red.y")<b.getLocation().getY() && config.getDouble("Positive.Red.z")>b.getLocation().getZ() && config.getDouble("Negative.Red.z")<b.getLocation().getZ()&& config.getBoolean("Team.Red."+p.getName())==false && b.getType()!=Material.TNT && b.getType()!=Material.TORCH && b.getType()!=Material.REDSTONE_TORCH_ON && b.getType()!=Material.REDSTONE_TORCH_OFF && b.getType()!=Material.FIRE) {
			b.setType(Material.AIR);
			e.setCancelled(true);
			p.sendMessage(Prefix.getPrefix()+ChatColor.RED+"Vous n'avez pas le droit de poser de block ici !");
		}
		if(config.getDouble("Positive.Blue.x")>b.getLocation().getX() && config.getDouble("Negative.Blue.x")<b.getLocation().getX() && config.getDouble("Positive.Blue.y")>b.getLocation().getY() && config.getDouble("Negative.Blue.y")<b.getLocation().getY() && config.getDouble("Positive.Blue.z")>b.getLocation().getZ() && config.getDouble("Negative.Blue.z")<b.getLocation().getZ()&& config.getBoolean("Team.Blue."+p.getName())==false && b.getType()!=Material.TNT && b.getType()!=Material.TORCH && b.getType()!=Material.REDSTONE_TORCH_ON && b.getType()!=Material.REDSTONE_TORCH_OFF && b.getType()!=Material.FIRE) {
			b.setType(Material.AIR);
			e.setCancelled(true);
			p.sendMessage(Prefix.getPrefix()+ChatColor.RED+"Vous n'avez pas le droit de poser de block ici !");
		}
		// Outside every base only the allowed block types may be placed
		if(config.getDouble("Positive.Green.x")>b.getLocation().getX() && config.getDouble("Negative.Green.x")<b.getLocation().getX() && config.getDouble("Positive.Green.y")>b.getLocation().getY() && config.getDouble("Negative.Green.y")<b.getLocation().getY() && config.getDouble("Positive.Green.z")>b.getLocation().getZ() && config.getDouble("Negative.Green.z")<b.getLocation().getZ() ||
				config.getDouble("Positive.Red.x")>b.getLocation().getX() && config.getDouble("Negative.Red.x")<b.getLocation().getX() && config.getDouble("Positive.Red.y")>b.getLocation().getY() && config.getDouble("Negative.Red.y")<b.getLocation().getY() && config.getDouble("Positive.Red.z")>b.getLocation().getZ() && config.getDouble("Negative.Red.z")<b.getLocation().getZ() ||
				config.getDouble("Positive.Blue.x")>b.getLocation().getX() && config.getDouble("Negative.Blue.x")<b.getLocation().getX() && config.getDouble("Positive.Blue.y")>b.getLocation().getY() && config.getDouble("Negative.Blue.y")<b.getLocation().getY() && config.getDouble("Positive.Blue.z")>b.getLocation().getZ() && config.getDouble("Negative.Blue.z")<b.getLocation().getZ()) {
			
		}else {
			
			// Reached only when the block lies in none of the three bases. The same five types
			// stay allowed here, so a torch can be placed in the open but a stone block is cleared
			// and the event cancelled.
			if(b.getType()!=Material.TNT && b.getType()!=Material.TORCH && b.getType()!=Material.REDSTONE_TORCH_ON && b.getType()!=Material.REDSTONE_TORCH_OFF && b.getType()!=Material.FIRE) {
				b.setType(Material.AIR);
				e.setCancelled(true);
				p.sendMessage(Prefix.getPrefix()+ChatColor.RED+"Vous n'avez pas le droit de poser de block ici");
			}
			
		}
		
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		Block b = e.getBlock();
		
		
		
		// This is the same strict box test as in onBlock, joined with or for all three bases, so
		// the else branch runs only for a block that is in no base.
		if(config.getDouble("Positive.Green.x")>b.getLocation().getX() && config.getDouble("Negative.Green.x")<b.getLocation().getX() && config.getDouble("Positive.Green.y")>b.getLocation().getY() && config.getDouble("Negative.Green.y")<b.getLocation().getY() && config.getDouble("Positive.Green.z")>b.getLocation().getZ() && config.getDouble("Negative.Green.z")<b.getLocation().getZ() ||
			config.getDouble("Positive.Red.x")>b.getLocation().getX() && config.getDouble("Negative.Red.x")<b.getLocation().getX() && config.getDouble("Positive.Red.y")>b.getLocation().getY() && config.getDouble("Negative.Red.y")<b.getLocation().getY() && config.getDouble("Positive.Red.z")>b.getLocation().getZ() && config.getDouble("Negative.Red.z")<b.getLocation().getZ() ||
			config.getDouble("Positive.Blue.x")>b.getLocation().getX() && config.getDouble("Negative.Blue.x")<b.getLocation().getX() && config.getDouble("Positive.Blue.y")>b.getLocation().getY() && config.getDouble("Negative.Blue.y")<b.getLocation().getY() && config.getDouble("Positive.Blue.z")>b.getLocation().getZ() && config.getDouble("Negative.Blue.z")<b.getLocation().getZ()) {
			
		}else {
			// Outside every base the break is explicitly allowed, which also undoes a cancellation
			// set by any listener that handled this event before this one.
			e.setCancelled(false);
		}
		
		// Inside a base only members of that team may break blocks, again except the five exempt
		// types. For example, a stone block in the Blue base broken by a player whose
		// Team.Blue.<name> is unset stays in place. Unlike placement, nothing is set to air here,
		// because cancelling alone keeps the block.
		if(config.getDouble("Positive.Blue.x")>b.getLocation().getX() && config.getDouble("Negative.Blue.x")<b.getLocation().getX() && config.getDouble("Positive.Blue.y")>b.getLocation().getY() && config.getDouble("Negative.Blue.y")<b.getLocation().getY() && config.getDouble("Positive.Blue.z")>b.getLocation().getZ() && config.getDouble("Negative.Blue.z")<b.getLocation().getZ() && config.getBoolean("Team.Blue."+p.getName())==false && b.getType()!=Material.TNT && b.getType()!=Material.TORCH && b.getType()!=Material.REDSTONE_TORCH_ON && b.getType()!=Material.REDSTONE_TORCH_OFF && b.getType()!=Material.FIRE) {
			e.setCancelled(true);
			p.sendMessage(Prefix.getPrefix()+ChatColor.RED+"Vous n'avez pas le droit de casser ce block !");
		}
		if(config.getDouble("Positive.Red.x")>b.getLocation().getX() && config.getDouble("Negative.Red.x")<b.getLocation().getX() && config.getDouble("Positive.Red.y")>b.getLocation().getY() && config.getDouble("Negative.Red.y")<b.getLocation().getY() && config.getDouble("Positive.Red.z")>b.getLocation().getZ() && config.getDouble("Negative.Red.z")<b.getLocation().getZ()&& config.getBoolean("Team.Red."+p.getName())==false && b.getType()!=Material.TNT && b.getType()!=Material.TORCH && b.getType()!=Material.REDSTONE_TORCH_ON && b.getType()!=Material.REDSTONE_TORCH_OFF && b.getType()!=Material.FIRE) {
			e.setCancelled(true);
			p.sendMessage(Prefix.getPrefix()+ChatColor.RED+"Vous n'avez pas le droit de casser ce block !");
		}
		if(config.getDouble("Positive.Green.x")>b.getLocation().getX() && config.getDouble("Negative.Green.x")<b.getLocation().getX() && config.getDouble("Positive.Green.y")>b.getLocation().getY() && config.getDouble("Negative.Green.y")<b.getLocation().getY() && config.getDouble("Positive.Green.z")>b.getLocation().getZ() && config.getDouble("Negative.Green.z")<b.getLocation().getZ()&& config.getBoolean("Team.Green."+p.getName())==false && b.getType()!=Material.TNT && b.getType()!=Material.TORCH && b.getType()!=Material.REDSTONE_TORCH_ON && b.getType()!=Material.REDSTONE_TORCH_OFF && b.getType()!=Material.FIRE) {
			e.setCancelled(true);
			p.sendMessage(Prefix.getPrefix()+ChatColor.RED+"Vous n'avez pas le droit de casser ce block !");
		}
		
		
		
	}
	
	
	
}
