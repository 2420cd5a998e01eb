/*
 * Holds one named player group: its permission node, a colour-translated display label, and a
 * sorted list of member names. Each constructed instance adds itself to the shared
 * PlayerList.groups list, so building a Group is how a config entry becomes visible to the list
 * command and the listener. Members are added or removed by player name, and getMembers renders
 * them as one coloured, comma-separated line.
 */
package me.MelraBex.PlayerList;

import java.util.ArrayList;
import java.util.Collections;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Group implements Comparable<Group> {
	
	private ArrayList<String> players = new ArrayList<String>();
	private String permission;
	private String name, displayName;
	private long sysTime;
	
	public Group(String name, String displayName) {
		// The permission is derived from the name; for example, a group named "Admin" is matched
		// by playerlist.admin.
		this.permission = "playerlist."+name.toLowerCase();
		this.name = name;
		this.displayName = ChatColor.translateAlternateColorCodes('&', displayName);
		// Creation time; compareTo uses it to order groups from oldest to newest.
		this.sysTime = System.currentTimeMillis();
		PlayerList.groups.add(this);
	}
	
	public void addPlayer(Player p) {
		if (!players.contains(p.getName())) {
			players.add(p.getName());
			// Sorting after each insert keeps members alphabetical for getMembers, and the
			// contains check above skips duplicate names.
			Collections.sort(players);
		}
	}
	
	public void removePlayer(Player p) {
		if (players.contains(p.getName())) {
			players.remove(p.getName());
		}
	}
	
	public String getPermission() {
		return permission;
	}
	
	public String getName() {
		return name;
	}
	
	public String getDisplayName() {
		return displayName;
	}
	
	public ArrayList<String> getPlayers() {
		return this.players;
	}
	
	public String getMembers() {
		if (players == null || players.isEmpty()) {
			// With no members, a fixed placeholder is returned instead of an empty line.
			return "§cN§4/§cA";
		}
		String msg = "";
		for (int i = 0; i < players.size(); i++) {
			// The last name gets no trailing separator; for example, [a, b] renders as "§fa§7,
			// §fb".
			if (i == players.size() - 1) {
				msg+="§f"+players.get(i);
			} else {
				msg+="§f"+players.get(i)+"§7, ";
			}
		}
		return msg;
	}
	
	public void clear() {
		this.players.clear();
	}

	@Override
	public int compareTo(Group g) {
		return g.sysTime > this.sysTime ? -1 : g.sysTime == this.sysTime ? 0 : 1;
	}
	
}
