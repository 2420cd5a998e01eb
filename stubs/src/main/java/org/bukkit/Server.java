// Stand-in for a Minecraft server: enables the plug-in that plugin.yml names, runs ticks and console lines.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public JavaPlugin plugin;
	public Map<String, Player> players = new LinkedHashMap<>();
	public List<BukkitRunnable> tasks = new ArrayList<>();
	public long ticks;
	PluginManager pluginManager = new PluginManager();

	static CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public Server(File pluginsFolder) throws Exception {
		// Each new Server replaces this static one, which lets the tests restart. Bukkit refuses
		// to redefine its server singleton.
		Bukkit.server = this;
		Map<String, Map<String, Object>> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName("" + yml.get("main")).newInstance();
		plugin.configFile = new File(pluginsFolder, yml.get("name") + "/config.yml");
		for (String name : yml.get("commands").keySet()) {
			plugin.commands.put(name, new Command());
		}
		plugin.onEnable();
	}

	public Player[] getOnlinePlayers() {
		return players.values().toArray(new Player[0]);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void join(String name, String... permissions) throws Exception {
		Player player = new Player(name, permissions);
		players.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	public void quit(String name) throws Exception {
		pluginManager.callEvent(new PlayerQuitEvent(players.remove(name)));
	}

	public void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = plugin.enabled ? plugin.getCommand(words[0]) : null;
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public void tick() {
		// An exception thrown by a task escapes tick here, while Bukkit's scheduler logs it and
		// goes on.
		for (BukkitRunnable task : tasks) {
			if (task.next == ticks) {
				task.run();
				task.next += task.period;
			}
		}
		ticks++;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		long start = System.currentTimeMillis();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			while (server.ticks <= (System.currentTimeMillis() - start) / 50) {
				server.tick();
			}
			String[] words = line.split(" ");
			switch (words[0]) {
			case "join":
				server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
				break;
			case "quit":
				server.quit(words[1]);
				break;
			case "perm":
				server.players.get(words[1]).permissions.add(words[2]);
				break;
			case "sudo":
				server.dispatch(server.players.get(words[1]), line.split(" ", 3)[2]);
				break;
			default:
				server.dispatch(console, line);
			}
		}
	}
}
