/* Stand-in for the Bukkit API, part of the Minecraft server that hosts the plugin: a few enchantments. */
package org.bukkit.enchantments;

public enum Enchantment {
    DAMAGE_ALL, DURABILITY, FIRE_ASPECT, KNOCKBACK
}
