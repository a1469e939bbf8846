/*
 * Scans an online player's items on request and reports each flagged item back to the sender. The
 * caller must hold the check permission; args[0] names the target and an optional args[1] picks
 * armor or inventory. Every non-null item goes to getCore().getChecks, and non-empty results are
 * collected. If nothing was flagged, the configured no-hacked-items text is sent with its
 * placeholders filled; otherwise one line is sent per returned ItemChecker.
 */
package ahp.brainsynder.commands.subcommnads;

import ahp.brainsynder.Core;
import ahp.brainsynder.checks.ItemChecker;
import ahp.brainsynder.commands.BaseSubCommand;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Check extends BaseSubCommand {
    public Check(Core core) {
        super(core);
    }

    @Override
    public void onPlayerSubCommandEvent(Player player, String[] args) {
        // The permission node is built from getName(), here "AHP.command.check"; without it the
        // configured no-permission text is sent after its '&' codes are translated.
        if (!player.hasPermission("AHP.command." + getName())) {
            String message = ChatColor.translateAlternateColorCodes('&',getCore().noPermission);
            player.sendMessage(message);
            return;
        }

        if (args.length == 0) {
            player.sendMessage("§cUsage: /antihackedpotions " + getName() + " " + getUsage());
        } else {
            // Bukkit.getPlayer resolves the name among online players; null means no match, which
            // is reported with the missing-player message.
            Player target = Bukkit.getPlayer(args[0]);
            if (target == null) {
                String message = ChatColor.translateAlternateColorCodes('&',getCore().missingPlayer);
                player.sendMessage(message);
                return;
            }
            // Holds one inner list per flagged item, each being whatever getCore().getChecks
            // returned for that item.
            List<List<ItemChecker>> list = new ArrayList<>();
            if (args.length == 1) {
                String scanning = ChatColor.translateAlternateColorCodes('&', getCore().scanningInv);
                player.sendMessage(scanning);
                if (target.getInventory().getContents().length != 0) {
                    for (ItemStack item : target.getInventory().getContents()) {
                        // Empty slots come back as null and are skipped, so getChecks only sees
                        // real items.
                        if (item != null) {
                            List<ItemChecker> checks = getCore().getChecks(target, item);
                            if (!checks.isEmpty()) {
                                list.add(checks);
                            }
                        }
                    }
                }
                if (list.isEmpty()) {
                    // Placeholders are filled after color translation: for target "Steve" the
                    // default text reads "Steve does not have hacked items in their Inventory"
                    // with colors applied.
                    String message = ChatColor.translateAlternateColorCodes('&', getCore().noHackedItems).replace("%area%","Inventory").replace("%player%",target.getName());
                    player.sendMessage(message);
                    return;
                }
                // One message per ItemChecker, so an item matching two checks produces two lines.
                for (List<ItemChecker> checker : list) {
                    for (ItemChecker check : checker) {
                        player.sendMessage("§7" + target.getName() + " has a §c" + check.getName() + "§7 in their inventory!");
                    }
                }
            } else {
                // "true", "TRUE", "armor" or "Armor" select the armor scan; any other second
                // argument, such as "inv", falls through to the inventory scan, same as the
                // one-argument form.
                boolean armor = Boolean.parseBoolean(args[1]) || args[1].equalsIgnoreCase("armor");
                if (armor) {
                    String scanning = ChatColor.translateAlternateColorCodes('&', getCore().scanningArmor);
                    player.sendMessage(scanning);
                    if (target.getInventory().getArmorContents().length != 0) {
                        // Only the armor slots are scanned here; empty ones are null and skipped
                        // as in the inventory scan.
                        for (ItemStack item : target.getInventory().getArmorContents()) {
                            if (item != null) {
                                List<ItemChecker> checks = getCore().getChecks(target, item);
                                if (!checks.isEmpty()) {
                                    list.add(checks);
                                }
                            }
                        }
                    }
                    if (list.isEmpty()) {
                        // Same reply as the inventory case, except %area% becomes "Armor".
                        String message = ChatColor.translateAlternateColorCodes('&', getCore().noHackedItems).replace("%area%","Armor").replace("%player%",target.getName());
                        player.sendMessage(message);
                        return;
                    }
                    for (List<ItemChecker> checker : list) {
                        for (ItemChecker check : checker) {
                            player.sendMessage("§7" + target.getName() + " has a(an) §c" + check.getName() + "§7 in their inventory!");
                        }
                    }
                } else {
                    // A second argument that is not an armor keyword repeats the one-argument
                    // inventory scan exactly.
                    String scanning = ChatColor.translateAlternateColorCodes('&', getCore().scanningInv);
                    player.sendMessage(scanning);
                    if (target.getInventory().getContents().length != 0) {
                        for (ItemStack item : target.getInventory().getContents()) {
                            if (item != null) {
                                List<ItemChecker> checks = getCore().getChecks(target, item);
                                if (!checks.isEmpty()) {
                                    list.add(checks);
                                }
                            }
                        }
                    }
                    if (list.isEmpty()) {
                        String message = ChatColor.translateAlternateColorCodes('&', getCore().noHackedItems).replace("%area%","Inventory").replace("%player%",target.getName());
                        player.sendMessage(message);
                        return;
                    }
                    for (List<ItemChecker> checker : list) {
                        for (ItemChecker check : checker) {
                            player.sendMessage("§7" + target.getName() + " has a §c" + check.getName() + "§7 in their inventory!");
                        }
                    }
                }
            }

        }
    }

    /**
     * This name is also the key CommandAHP matches against args[0] and the suffix of the
     * permission node.
     */
    @Override
    public String getName() { return "check"; }

    @Override
    public String getUsage() { return "<player> [armor]"; }

    /**
     * Shown as the help tooltip; CommandAHP splits it on newlines, so this single line gives one
     * tooltip row.
     */
    @Override
    public String getDescription() { return "Check the selected players items to see if they are hacked items."; }
}
