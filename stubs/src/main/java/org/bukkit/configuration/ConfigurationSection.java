// Stand-in for the Bukkit API: a YAML section; as the config, its options too.
package org.bukkit.configuration;

import java.util.*;

public class ConfigurationSection {
	Map<String, Object> map, defaults;

	public ConfigurationSection(Map<String, Object> map, Map<String, Object> defaults) {
		this.map = map;
		this.defaults = defaults;
	}

	public ConfigurationSection options() {
		return this;
	}

	public void copyDefaults(boolean copy) {
		if (copy) {
			defaults.forEach(map::putIfAbsent);
		}
	}

	/**
	 * The deep flag is ignored and paths are plain keys with no dot splitting, unlike Bukkit.
	 */
	public Set<String> getKeys(boolean deep) {
		return map.keySet();
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = map.get(path);
		return value instanceof Map ? new ConfigurationSection((Map) value, null) : null;
	}

	public String getString(String path) {
		Object value = map.get(path);
		return value == null ? null : value.toString();
	}
}
