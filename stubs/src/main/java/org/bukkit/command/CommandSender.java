/* Stand-in for the Bukkit API, part of the Minecraft server that hosts the plugin. */
package org.bukkit.command;

public interface CommandSender {
    String getName();

    void sendMessage(String message);
}
