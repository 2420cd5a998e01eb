// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	public File configFile;
	public Map<String, Command> commands = new HashMap<>();
	public boolean enabled = true;
	ConfigurationSection config;

	public void onEnable() {
	}

	public boolean isEnabled() {
		return enabled;
	}

	public ConfigurationSection getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void saveDefaultConfig() {
		try {
			if (!configFile.exists()) {
				configFile.getParentFile().mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
			}
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void reloadConfig() {
		try {
			// Bad YAML throws a RuntimeException here, whereas Bukkit logs the error and keeps an
			// empty config.
			config = new ConfigurationSection(configFile.exists() ? new Yaml().load(new FileInputStream(configFile)) : new LinkedHashMap<>(), new Yaml().load(getClass().getResourceAsStream("/config.yml")));
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public Logger getLogger() {
		return Logger.getLogger(getClass().getSimpleName());
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}
}
