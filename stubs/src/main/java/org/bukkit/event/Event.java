/* Stand-in for the Bukkit API, part of the Minecraft server that hosts the plugin: an event the server hands to
 * the listeners; each event the plugin listens to can be cancelled. */
package org.bukkit.event;

public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
