/*
 * Rejects name tags whose display name contains "#" and is at least 100 characters long, unless
 * permOver is on and the player holds AHP.bypass.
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

public class CrashItem extends ItemChecker {
	public CrashItem(Core core) {
		super(core);
	}

	@Override
	public String getName() {
		return "CrashItem";
	}

	@Override
	public boolean checkItem(Player player, ItemStack item, WarnFrom warn) {
		if (item.getType() == Material.NAME_TAG) {
			if (item.hasItemMeta()) {
				ItemMeta meta = item.getItemMeta();
				if (meta.hasDisplayName()) {
					// A 99-character name with "#" passes, a 100-character one with "#" is
					// rejected, and a 150-character name without "#" passes.
					if (meta.getDisplayName().contains("#") && meta.getDisplayName().length() >= 100) {
						if (!getCore().permOver) {
							if (warn != WarnFrom.CHECK) getCore().warn(player, warn, HackType.CRASH_ITEM);
							return false;
						}
						if (!player.hasPermission("AHP.bypass")) {
							if (warn != WarnFrom.CHECK) getCore().warn(player, warn, HackType.CRASH_ITEM);
							return false;
						}
					}
				}
			}
		}
		return true;
	}
}
