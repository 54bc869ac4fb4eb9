package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for Bukkit's BukkitScheduler: runs tasks on the server's main thread.
 */
public interface BukkitScheduler {
    BukkitTask runTask(Plugin plugin, Runnable task);
}
