/*
 * Rejects chests and trapped chests bearing one exact display name, unless permOver is on and the
 * player holds AHP.bypass; any other chest passes.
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

public class CrashChest extends ItemChecker {
	public CrashChest(Core core) {
		super(core);
	}

	@Override
	public String getName() {
		return "CrashChest";
	}

	@Override
	public boolean checkItem(Player player, ItemStack item, WarnFrom warn) {
		if ((item.getType() == Material.CHEST) || (item.getType() == Material.TRAPPED_CHEST)) {
			if (item.hasItemMeta()) {
				ItemMeta meta = item.getItemMeta();
				if (meta.hasDisplayName()) {
					// The name must match exactly. The alert is skipped for WarnFrom.CHECK so
					// getChecks stays silent, but the item is still rejected.
					if (meta.getDisplayName().equals("§6§lCOPY ME")) {
						if (!getCore().permOver) {
							if (warn != WarnFrom.CHECK) getCore().warn(player, warn, HackType.CRASH_CHEST);
							return false;
						}
						if (!player.hasPermission("AHP.bypass")) {
							if (warn != WarnFrom.CHECK) getCore().warn(player, warn, HackType.CRASH_CHEST);
							return false;
						}
					}
				}
			}
		}
		return true;
	}
}
