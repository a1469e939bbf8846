/* Stand-in for the Bukkit API, part of the Minecraft server that hosts the plugin: the item types the checks and the host use. */
package org.bukkit;

public enum Material {
    AIR, CHEST, TRAPPED_CHEST, HOPPER, NAME_TAG, POTION, DIAMOND_HELMET
}
