/*
 * Rejects hoppers that have one exact display name and a given lore line, unless permOver is on
 * and the player holds AHP.bypass.
 */
package ahp.brainsynder.checks.list;

import ahp.brainsynder.Core;
import ahp.brainsynder.checks.ItemChecker;
import ahp.brainsynder.utils.HackType;
import ahp.brainsynder.utils.WarnFrom;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CrashHopper extends ItemChecker {
	public CrashHopper(Core core) {
		super(core);
	}

	@Override
	public String getName() {
		return "CrashHopper";
	}

	@Override
	public boolean checkItem(Player player, ItemStack item, WarnFrom warn) {
		if (item.getType() == Material.HOPPER) {
			if (item.hasItemMeta()) {
				ItemMeta meta = item.getItemMeta();
				if (meta.hasDisplayName() && meta.hasLore()) {
					// Both tests must hold, so a hopper with the name but lacking that lore line
					// passes; for WarnFrom.CHECK no alert is sent.
					if (meta.getDisplayName().equals("§6Hopper") && meta.getLore().contains("Crash(Every Clients)")) {
						if (!getCore().permOver) {
							if (warn != WarnFrom.CHECK) getCore().warn(player, warn, HackType.CRASH_HOPPER);
							return false;
						}
						if (!player.hasPermission("AHP.bypass")) {
							if (warn != WarnFrom.CHECK) getCore().warn(player, warn, HackType.CRASH_HOPPER);
							return false;
						}
					}
				}
			}
		}
		return true;
	}
}
