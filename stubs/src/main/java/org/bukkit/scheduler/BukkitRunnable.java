/* Stand-in for the Bukkit API, part of the Minecraft server that hosts the plugin: a task the server runs on its ticks. */
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    /** Runs the task after delay ticks, then every period ticks. */
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        plugin.getServer().runTaskTimer(this, delay, period);
    }
}
