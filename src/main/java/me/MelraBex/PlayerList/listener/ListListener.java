/*
 * Keeps group membership current between timed refreshes: on join a player is added to the first
 * group whose permission they hold, and on quit their name is removed from the first group listing
 * it.
 */
package me.MelraBex.PlayerList.listener;

import me.MelraBex.PlayerList.Group;
import me.MelraBex.PlayerList.PlayerList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class ListListener implements Listener {
	
	public ListListener() {
		// It registers itself on construction, so PlayerList.instance must already be set when it
		// is created.
		Bukkit.getServer().getPluginManager().registerEvents(this, PlayerList.instance);
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		for (Group g : PlayerList.groups) {
			if (p.hasPermission(g.getPermission())) {
				g.addPlayer(p);
				// Stopping at the first match mirrors refresh, so a player is placed in at most
				// one group.
				return;
			}
		}
	}
	
	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		for (Group g : PlayerList.groups) {
			if (g.getPlayers().contains(p.getName())) {
				g.getPlayers().remove(p.getName());
				return;
			}
		}
	}

}
