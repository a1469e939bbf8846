/* Stand-in for the Bukkit API, part of the Minecraft server that hosts the plugin: a few potion effects. */
package org.bukkit.potion;

public enum PotionEffectType {
    HARM, HEAL, POISON, SPEED, SLOW
}
