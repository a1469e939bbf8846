/*
 * Rejects potions with more than four custom effects, unless permOver is on and the player holds
 * AHP.bypass; effect strength is not examined here.
 */
package ahp.brainsynder.checks.list;

import ahp.brainsynder.Core;
import ahp.brainsynder.checks.ItemChecker;
import ahp.brainsynder.utils.HackType;
import ahp.brainsynder.utils.WarnFrom;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;

public class TrollPotion extends ItemChecker {
	public TrollPotion(Core core) {
		super(core);
	}

	@Override
	public String getName() {
		return "TrollPotion";
	}

	@Override
	public boolean checkItem(Player player, ItemStack item, WarnFrom warn) {
		if (item.getType() == Material.POTION) {
			if (item.hasItemMeta()) {
				PotionMeta pMeta = (PotionMeta) item.getItemMeta();
				if (pMeta.hasCustomEffects()) {
					// The limit is fixed rather than read from config: five custom effects reject
					// the potion, four pass.
					if (pMeta.getCustomEffects().size() > 4) {
						if (!getCore().permOver) {
							if (warn != WarnFrom.CHECK) getCore().warn(player, warn, HackType.TROLL_POTION);
							return false;
						}
						if (!player.hasPermission("AHP.bypass")) {
							if (warn != WarnFrom.CHECK) getCore().warn(player, warn, HackType.TROLL_POTION);
							return false;
						}
					}
				}
			}
		}
		return true;
	}
}
