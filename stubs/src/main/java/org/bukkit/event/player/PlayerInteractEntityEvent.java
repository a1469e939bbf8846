/* Stand-in for the Bukkit API, part of the Minecraft server that hosts the plugin: the player uses what is in the hand on an entity. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerInteractEntityEvent extends PlayerEvent {
    public PlayerInteractEntityEvent(Player who) {
        super(who);
    }
}
