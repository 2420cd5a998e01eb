/*
 * Plugin entry point that loads groups from the "groups" config section and then keeps their
 * membership in step with online players. Groups land in the static groups list as they are
 * constructed, and that list and the static instance are shared with the commands and the
 * listener. A repeating task rebuilds every membership every 300 ticks.
 */
package me.MelraBex.PlayerList;

import java.util.ArrayList;

import me.MelraBex.PlayerList.cmd.ListCMD;
import me.MelraBex.PlayerList.cmd.PlayerListCMD;
import me.MelraBex.PlayerList.listener.ListListener;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerList extends JavaPlugin {
	
	public static ArrayList<Group> groups = new ArrayList<Group>();
	public static PlayerList instance;
	
	public void onEnable() {
		this.getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		loadGroupsFromConfig();
		// loadGroupsFromConfig disables the plugin when the section can't be read, so setup stops
		// here instead of registering commands and tasks.
		if (!isEnabled()) {
			return;
		}
		// This must be set before ListListener is created, because its constructor registers
		// against instance.
		instance = this;
		new ListListener();
		
		new BukkitRunnable() {
			
			@Override
			public void run() {
				refresh();
			}
		}.runTaskTimer(this, 0L, 300L);
		
		getCommand("list").setExecutor(new ListCMD());
		getCommand("playerlist").setExecutor(new PlayerListCMD());
		
	}
	
	public void loadGroupsFromConfig() {
		ConfigurationSection section = this.getConfig().getConfigurationSection("groups");
		try {
			for (String group : section.getKeys(false)) {
				try {
					// A group whose entry fails to build is skipped silently, while the rest still
					// load.
					new Group(group, section.getConfigurationSection(group).getString("display-name"));
				} catch (Exception ex) { }
			}
		} catch (Exception ex) {
			this.getLogger().severe("Groups could not be loaded. Disabling the plugin.");
			Bukkit.getServer().getPluginManager().disablePlugin(this);
		}
	}
	
	public void refresh() {
		for (Group g : groups) {
			g.clear();
		}
		for (Player p : Bukkit.getServer().getOnlinePlayers()) {
			// List order sets precedence: a player holding several group permissions joins only
			// the first matching group.
			for (Group g : groups) {
				if (p.hasPermission(g.getPermission())) {
					g.addPlayer(p);
					break;
				}
			}
		}
	}
	
	public void reload() {
		this.reloadConfig();
		// Clearing first matters because each new Group appends itself; without it, the reloaded
		// groups would be listed twice.
		groups.clear();
		loadGroupsFromConfig();
		refresh();
	}

}
