/* Stand-in for the Bukkit API, part of the Minecraft server that hosts the plugin: a player, who keeps and prints
 * each line sent to it, marked chat, json (a raw JSON text line) or actionbar. An op has every permission. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {
    private final String name;
    private final boolean op;
    private final PlayerInventory inventory = new PlayerInventory();
    public final Set<String> permissions = new HashSet<>();
    public final List<String> received = new ArrayList<>();

    public Player(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    public boolean hasPermission(String permission) {
        return op || permissions.contains(permission);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /** The stack in the held slot (the first), or AIR when the hand is empty. */
    public ItemStack getItemInHand() {
        // Always slot 0 here; Bukkit reads the hotbar slot the player selected.
        ItemStack item = inventory.getItem(0);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public void sendMessage(String message) {
        receive("chat", message);
    }

    public void receive(String kind, String line) {
        received.add(kind + ": " + line);
        System.out.println("[" + name + " " + kind + "] " + line);
    }
}
