/* Stand-in for the Bukkit API, part of the Minecraft server that hosts the plugin: numbered slots of item stacks. */
package org.bukkit.inventory;

public class Inventory {
    private final ItemStack[] contents;

    public Inventory(int size) {
        contents = new ItemStack[size];
    }

    public ItemStack[] getContents() {
        return contents;
    }

    public ItemStack getItem(int slot) {
        return contents[slot];
    }

    public void setItem(int slot, ItemStack item) {
        contents[slot] = item;
    }

    /** Empties each slot that holds this stack. */
    public void remove(ItemStack item) {
        // Matches by identity here; Bukkit removes equal stacks.
        for (int slot = 0; slot < contents.length; slot++) if (item.equals(contents[slot])) contents[slot] = null;
    }
}
