/*
 * Rejects any enchanted item that has too many enchantments or any enchantment above the
 * configured level, unless permOver is on and the player holds AHP.bypass. The count test runs
 * first, so an item failing both tests is reported as TOO_MANY_ENCHANTS.
 */
package ahp.brainsynder.checks.list;

import ahp.brainsynder.Core;
import ahp.brainsynder.checks.ItemChecker;
import ahp.brainsynder.utils.HackType;
import ahp.brainsynder.utils.WarnFrom;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Enchantments extends ItemChecker {
	public Enchantments(Core core) {
		super(core);
	}

	@Override
	public String getName() {
		return "Op-Enchants";
	}

	@Override
	public boolean checkItem(Player player, ItemStack item, WarnFrom warn) {
		if (!item.getEnchantments().isEmpty()) {
			// With OPEnchants.available at 3, an item with four enchantments is rejected, and one
			// with three goes on to the level test.
			if (item.getEnchantments().size() > Core.OPEnchants.available) {
				if (!getCore().permOver) {
					if (warn != WarnFrom.CHECK) getCore().warn(player, warn, HackType.TOO_MANY_ENCHANTS);
					return false;
				}
				if (!player.hasPermission("AHP.bypass")) {
					if (warn != WarnFrom.CHECK) getCore().warn(player, warn, HackType.TOO_MANY_ENCHANTS);
					return false;
				}
			}
			// Stops at the first enchantment over OPEnchants.max; with max 5, a level 10
			// enchantment rejects the item as OP_ENCHANTS.
			for (Enchantment enc : item.getEnchantments().keySet()) {
				if (item.getEnchantmentLevel(enc) > Core.OPEnchants.max) {
					if (getCore().permOver) {
						if (!player.hasPermission("AHP.bypass")) {
							if (warn != WarnFrom.CHECK) getCore().warn(player, warn, HackType.OP_ENCHANTS);
							return false;
						}
					}else {
						if (warn != WarnFrom.CHECK) getCore().warn(player, warn, HackType.OP_ENCHANTS);
						return false;
					}
				}
			}
		}
		return true;
	}
}
