// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	public long next, period;

	/**
	 * This returns nothing and allows rescheduling, whereas Bukkit returns a BukkitTask and throws
	 * if the task is already scheduled.
	 */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		this.next = Bukkit.getServer().ticks + delay;
		this.period = period;
		Bukkit.getServer().tasks.add(this);
	}
}
