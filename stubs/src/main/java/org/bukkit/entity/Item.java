/* Stand-in for the Bukkit API, part of the Minecraft server that hosts the plugin: an item stack dropped in the world. */
package org.bukkit.entity;

import java.util.List;

import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
    private final List<Item> world;
    private ItemStack itemStack;

    public Item(List<Item> world, ItemStack itemStack) {
        this.world = world;
        this.itemStack = itemStack;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public void setItemStack(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    public void remove() {
        world.remove(this);
    }
}
