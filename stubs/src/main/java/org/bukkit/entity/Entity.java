/* Stand-in for the Bukkit API, part of the Minecraft server that hosts the plugin: a thing in the world. */
package org.bukkit.entity;

public abstract class Entity {
}
