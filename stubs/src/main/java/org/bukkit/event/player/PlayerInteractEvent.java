/* Stand-in for the Bukkit API, part of the Minecraft server that hosts the plugin: the player uses what is in the hand. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerInteractEvent extends PlayerEvent {
    public PlayerInteractEvent(Player who) {
        super(who);
    }
}
