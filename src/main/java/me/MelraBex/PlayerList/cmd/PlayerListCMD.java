/*
 * Handles the playerlist command, which reloads the config and rebuilds every group through
 * PlayerList.instance.reload, but only for senders holding playerlist.reload.
 */
package me.MelraBex.PlayerList.cmd;

import me.MelraBex.PlayerList.PlayerList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class PlayerListCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!sender.hasPermission("playerlist.reload")) {
			sender.sendMessage("§aPlayer§fList §8» §cYou don't have permission to do that!");
			// Returning true here too stops Bukkit from also printing the command's usage text.
			return true;
		}
		PlayerList.instance.reload();
		sender.sendMessage("§aPlayer§fList §8» §aPlugin Reloaded!");
		return true;
	}

}
