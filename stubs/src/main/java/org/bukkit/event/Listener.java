/* Stand-in for the Bukkit API, part of the Minecraft server that hosts the plugin. */
package org.bukkit.event;

public interface Listener {
}
