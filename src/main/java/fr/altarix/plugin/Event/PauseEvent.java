/*
 * Freezes play while PauseManager.isPause() returns false. Moves, block placing and breaking, and
 * any entity damage are cancelled, and the two block events also send a chat notice. Every player
 * join calls Timer.setScoreboard.
 */
package fr.altarix.plugin.Event;

import fr.altarix.plugin.Pause.PauseManager;
import fr.altarix.plugin.Timer.Timer;
import fr.altarix.plugin.Utils.Prefix;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class PauseEvent implements Listener{

	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		if(PauseManager.isPause() ==false) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPose(BlockPlaceEvent e) {
		if(PauseManager.isPause() ==false) {
			e.setCancelled(true);
			e.getPlayer().sendMessage(Prefix.getPrefix()+ChatColor.RED+"Vous ne pouvez pas poser de block durant la pause !");
		}
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		if(PauseManager.isPause() ==false) {
			e.setCancelled(true);
			e.getPlayer().sendMessage(Prefix.getPrefix()+ChatColor.RED+"Vous ne pouvez pas casser de block durant la pause !");
		}
	}
	
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if(PauseManager.isPause() ==false) {
			// The check covers every entity, not only players, so mobs take no damage either while
			// the condition holds.
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onConnect(PlayerJoinEvent e) {
		Timer.setScoreboard();
		
	}
}
