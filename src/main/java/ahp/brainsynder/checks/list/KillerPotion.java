/*
 * Rejects potions with a custom effect whose amplifier exceeds Core.Potency.available, unless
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
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;

public class KillerPotion extends ItemChecker {
	public KillerPotion(Core core) {
		super(core);
	}

	@Override
	public String getName() {
		return "KillerPotion";
	}

	@Override
	public boolean checkItem(Player player, ItemStack item, WarnFrom warn) {
		if (item.getType() == Material.POTION) {
			if (item.hasItemMeta()) {
				PotionMeta pMeta = (PotionMeta) item.getItemMeta();
				if (pMeta.hasCustomEffects()) {
					for (PotionEffect pEffect : pMeta.getCustomEffects()) {
						// Only custom effects are compared. With available at 2, an amplifier of 3
						// rejects the potion and the loop stops at that first offending effect.
						if (pEffect.getAmplifier() > Core.Potency.available) {
							if (getCore().permOver) {
								if (!player.hasPermission("AHP.bypass")) {
									if (warn != WarnFrom.CHECK) getCore().warn(player, warn, HackType.KILLER_POTION);
									return false;
								}
							}else {
								if (warn != WarnFrom.CHECK) getCore().warn(player, warn, HackType.KILLER_POTION);
								return false;
							}
						}
					}
				}
			}
		}
		return true;
	}
}
