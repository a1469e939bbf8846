/* Stand-in for the Bukkit API, part of the Minecraft server that hosts the plugin: a player's 36 slots and 4 armour slots. */
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
    private ItemStack[] armor = new ItemStack[4];

    public PlayerInventory() {
        super(36);
    }

    public ItemStack[] getArmorContents() {
        return armor;
    }

    public void setArmorContents(ItemStack[] items) {
        armor = items;
    }
}
