/*
 * Handles the list command by printing a framed summary: the online player count, then one line
 * per group, in PlayerList.groups order, showing its display name and its members as last set by
 * refresh or the listener.
 */
package me.MelraBex.PlayerList.cmd;

import me.MelraBex.PlayerList.Group;
import me.MelraBex.PlayerList.PlayerList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ListCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		
		s.sendMessage("§8§l§m====================");
		s.sendMessage("  §aPlayers Online §8» §f"+Bukkit.getServer().getOnlinePlayers().length);
		s.sendMessage(" ");
		for (Group g : PlayerList.groups) {
			s.sendMessage("  "+g.getDisplayName()+" §8» "+g.getMembers());
		}
		s.sendMessage("§8§l§m====================");
		return true;
		
	}

}
