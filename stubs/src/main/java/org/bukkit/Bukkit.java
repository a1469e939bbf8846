/* Stand-in for the Bukkit API, part of the Minecraft server that hosts the plugin: the static gate to the server. */
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {
    private static Server server;

    static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    /**
     * Exact names only here, unlike Bukkit's prefix match.
     */
    public static Player getPlayer(String name) {
        return server.getPlayer(name);
    }
}
