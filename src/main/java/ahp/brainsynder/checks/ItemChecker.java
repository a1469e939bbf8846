/*
 * Base class for an item check: it keeps the owning Core for getCore, and each subclass supplies
 * the config name plus a checkItem that returns false to reject.
 */
package ahp.brainsynder.checks;

import ahp.brainsynder.Core;
import ahp.brainsynder.utils.WarnFrom;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public abstract class ItemChecker {
	private Core core;
	public ItemChecker(Core core) {
		this.core = core;
	}

	public Core getCore() {
		return core;
	}

	public abstract String getName();
	public abstract boolean checkItem(Player player, ItemStack item, WarnFrom warn);
}
