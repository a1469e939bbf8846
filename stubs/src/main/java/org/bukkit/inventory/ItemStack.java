/* Stand-in for the Bukkit API, part of the Minecraft server that hosts the plugin: an item, with its meta and enchantments. */
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;

public class ItemStack {
    private Material type;
    private ItemMeta meta;
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    /** The stack's own meta, made at the first call: a PotionMeta for a potion. */
    public ItemMeta getItemMeta() {
        // Bukkit returns a copy needing setItemMeta; here edits reach the stack.
        if (meta == null) meta = type == Material.POTION ? new PotionMeta() : new ItemMeta();
        return meta;
    }

    public Map<Enchantment, Integer> getEnchantments() {
        return enchantments;
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }
}
