/*
 * Screens the items players use, drop, pick up or click against a fixed set of item checks, and
 * reacts when any enabled check rejects one. Each event handler passes the item to canRun, which
 * runs every check whose ItemChecks.<name>.Enabled config entry is true. A rejecting check calls
 * back into warn, which fills in the configured template, sends it to online players and appends a
 * line to UserLogs.txt. Nothing in this class assigns the public flags and message strings, and
 * onEnable must fill the check list before any event arrives.
 */
package ahp.brainsynder;

import ahp.brainsynder.checks.ItemChecker;
import ahp.brainsynder.checks.list.CrashChest;
import ahp.brainsynder.checks.list.CrashHopper;
import ahp.brainsynder.checks.list.CrashItem;
import ahp.brainsynder.checks.list.Enchantments;
import ahp.brainsynder.checks.list.KillerPotion;
import ahp.brainsynder.checks.list.TrollPotion;
import ahp.brainsynder.commands.CommandAHP;
import ahp.brainsynder.utils.HackType;
import ahp.brainsynder.utils.VarMaker;
import ahp.brainsynder.utils.WarnFrom;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

import simple.brainsynder.nms.IActionMessage;
import simple.brainsynder.utils.Reflection;
import simple.brainsynder.utils.SpigotPluginHandler;

public class Core extends JavaPlugin implements Listener {

	/**
	 * Filled by onLoadChecks; canRun and getChecks consult the checks in this order.
	 */
	protected List<ItemChecker> checks = new ArrayList<>();
	/**
	 * permOver lets AHP.bypass holders pass the checks, cancelEvents is the value handed to
	 * setCancelled on rejection, inChat picks chat over IActionMessage, remove strips rejected
	 * items, and opOnlyMessages limits alerts to AHP.view holders.
	 */
	public boolean permOver, cancelEvents, inChat, remove, opOnlyMessages;
	/**
	 * warnMessage accepts the %player%, %type% and %item% placeholders and & colour codes;
	 * onUseMsg, onClickMsg and onDropMsg fill %type%.
	 */
	public String onUseMsg, onClickMsg, missingCommand, missingPlayer, noHackedItems, scanningInv, scanningArmor, noPermission, onDropMsg, warnMessage;
	
	public void onEnable() {
		// Without SimpleAPI, enabling stops here, so no checks, listeners or commands are set up;
		// a MissingAPI task is scheduled to run at once and then every 2400 ticks.
		if (getServer().getPluginManager().getPlugin("SimpleAPI") == null) {
			System.out.println("AHP >> Missing dependency (SimpleAPI) Must have the plugin in order to work the plugin");
			new MissingAPI(this).runTaskTimer(this, 0L, 2400L);
			return;
		}
		SpigotPluginHandler.registerPlugin(this, "example-author", "1.7", "AntiHackedPotions", 17716);
		this.onLoadChecks();
		// A missing Enabled key is written as true and saved, because canRun reads it with
		// getBoolean, which yields false for an absent key and would leave a new check off.
		for (ItemChecker check : this.checks) if (getConfig().get("ItemChecks."+check.getName()+".Enabled") == null) {
			getConfig().set("ItemChecks."+check.getName()+".Enabled", true);
			saveConfig();
		}
		getServer().getPluginManager().registerEvents(this, this);
		new VarMaker(this).init();
		new CommandAHP(this).registerCommand(this);
	}

	private void onLoadChecks() {
		// Guards against adding a second copy of each check if enabling runs again.
		if (this.checks.size() != 0) return;

		this.checks.add(new KillerPotion(this));
		this.checks.add(new Enchantments(this));
		this.checks.add(new TrollPotion(this));
		this.checks.add(new CrashItem(this));
		this.checks.add(new CrashChest(this));
		this.checks.add(new CrashHopper(this));
	}

	/**
	 * MONITOR handlers run after all other priorities, yet these still set the cancelled state.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	protected void onCheck(PlayerInteractEvent e) {
		if (e.getPlayer().getItemInHand() == null) return;
		boolean value = canRun(e.getPlayer(), e.getPlayer().getItemInHand(), WarnFrom.USING, e.getPlayer().getInventory());
		if (!value) {
			e.setCancelled(this.cancelEvents);
			// With remove set, canRun has already taken the stack out of the inventory; the held
			// stack is also turned to air.
			if (this.remove) e.getPlayer().getItemInHand().setType(Material.AIR);
		}
	}

	@EventHandler(priority = EventPriority.MONITOR)
	protected void onCheck(PlayerDropItemEvent e) {
		if (e.getItemDrop().getItemStack() == null) return;
		// No inventory is passed, so canRun removes nothing; with remove set, the dropped stack is
		// cleared here instead.
		boolean value = canRun(e.getPlayer(), e.getItemDrop().getItemStack(), WarnFrom.DROPING);
		if (!value) {
			if (this.remove) e.getItemDrop().setItemStack(null);
			e.setCancelled(this.cancelEvents);
		}
	}

	@EventHandler(priority = EventPriority.MONITOR)
	protected void onCheck(PlayerPickupItemEvent e) {
		if (e.getItem().getItemStack() == null) return;
		boolean value = canRun(e.getPlayer(), e.getItem().getItemStack(), WarnFrom.PICKING);
		if (!value) {
			// Deletes the item entity from the world rather than leaving it on the ground.
			if (this.remove) e.getItem().remove();
			e.setCancelled(this.cancelEvents);
		}
	}

	@EventHandler(priority = EventPriority.MONITOR)
	protected void onCheck(EntityDamageByEntityEvent e) {
		// Only player damagers are checked, and their held item counts as the weapon.
		if (e.getDamager() instanceof Player) {
			Player player = (Player) e.getDamager();
			if (player.getItemInHand() == null) return;
			boolean value = canRun(player, player.getItemInHand(), WarnFrom.USING, player.getInventory());
			if (!value) {
				e.setCancelled(this.cancelEvents);
				if (this.remove) player.getItemInHand().setType(Material.AIR);
			}
		}
	}

	@EventHandler(priority = EventPriority.MONITOR)
	protected void onCheck(PlayerInteractEntityEvent e) {
		if (e.getPlayer().getItemInHand() == null) return;
		boolean value = canRun(e.getPlayer(), e.getPlayer().getItemInHand(), WarnFrom.USING, e.getPlayer().getInventory());
		if (!value) {
			e.setCancelled(this.cancelEvents);
			if (this.remove) e.getPlayer().getItemInHand().setType(Material.AIR);
		}
	}

	@EventHandler(priority = EventPriority.MONITOR)
	protected void onCheck(InventoryClickEvent e) {
		Player player = (Player) e.getWhoClicked();
		if (e.getCurrentItem() == null) return;
		// With remove set, canRun removes the stack from the clicked inventory; this handler
		// deletes nothing itself.
		boolean value = canRun(player, e.getCurrentItem(), WarnFrom.TAKING, e.getClickedInventory());
		if (!value) e.setCancelled(this.cancelEvents);
	}

	/**
	 * Runs every check, ignoring Enabled, with WarnFrom.CHECK so no alert is sent, and returns the
	 * ones that reject; a flagged chest held without bypass yields a list holding the CrashChest
	 * check.
	 */
	public List<ItemChecker> getChecks(Player player, ItemStack item) {
		List<ItemChecker> values = new ArrayList<>();
		for (ItemChecker checker : this.checks) if (!checker.checkItem(player, item, WarnFrom.CHECK)) values.add(checker);
		return values;
	}

	/**
	 * Returns true when no checks are loaded or all are disabled, because values then holds no
	 * false. With six checks and two disabled, four run, and one false among them makes the result
	 * false.
	 */
	public boolean canRun(Player player, ItemStack item, WarnFrom warn, Inventory inv) {
		if (this.checks.size() == 0) return true;
		List<Boolean> values = new ArrayList<>();
		for (ItemChecker checker : this.checks) if (getConfig().getBoolean("ItemChecks."+checker.getName()+".Enabled")) {
			boolean allowed = checker.checkItem(player, item, warn);
			values.add(allowed);
			// Removal happens inside the loop, once per rejecting check, while later checks still
			// get the same item.
			if (!allowed && (inv != null) && remove) inv.remove(item);
		}
		return !values.contains(false);
	}

	public boolean canRun(Player player, ItemStack item, WarnFrom warn) {
		return canRun(player, item, warn, null);
	}
	
	public void warn(Player player, WarnFrom type, HackType hackType) {
		String types;

		// Builds the label used for %item% and in the log; any type not listed here, TROLL_POTION
		// included, gets "TrollPotion".
		if (hackType.equals(HackType.OP_ENCHANTS)) {
			types = "OP-Enchanted";
		} else if (hackType.equals(HackType.TOO_MANY_ENCHANTS)) {
			types = "Too Many Enchants";
		} else if (hackType.equals(HackType.CRASH_CHEST)) {
			types = "CrashChest";
		} else if (hackType.equals(HackType.KILLER_POTION)) {
			types = "KillerPotion";
		} else if (hackType.equals(HackType.CRASH_ITEM)) {
			types = "CrashItem";
		} else if (hackType.equals(HackType.CRASH_HOPPER)) {
			types = "CrashHopper";
		} else {
            types = "TrollPotion";
        }
		
		// With opOnlyMessages set, only AHP.view holders get the alert; inChat chooses a chat
		// message or the IActionMessage obtained from Reflection.
		for (Player viewer : Bukkit.getOnlinePlayers()) {
			if (this.opOnlyMessages) {
				if (viewer.hasPermission("AHP.view")) {
					if (this.inChat) {
						viewer.sendMessage(replace(player, type, types, this.warnMessage));
					}else {
						IActionMessage message = Reflection.getActionMessage();
						message.sendMessage(viewer, replace(player, type, types, this.warnMessage));
					}
				}
			} else {
				if (this.inChat) {
					viewer.sendMessage(replace(player, type, types, this.warnMessage));
				}else {
					IActionMessage message = Reflection.getActionMessage();
					message.sendMessage(viewer, replace(player, type, types, this.warnMessage));
				}
			}
		}
		// The log line is written even when no player received the alert, e.g. "<name> tried <use
		// phrase> a KillerPotion item.".
		log(player.getName()+" tried "+message(type)+" a "+types+" item.");
	}

	/**
	 * Opens UserLogs.txt in the data folder in append mode on every call and prefixes an HH:mm:ss
	 * time with no date; an IOException is printed, not thrown.
	 */
	public void log(String message) {
		try {
			SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
			Calendar calendar = Calendar.getInstance();
			File saveTo = new File(getDataFolder(), "UserLogs.txt");
			FileWriter fw = new FileWriter(saveTo, true);
			PrintWriter pw = new PrintWriter(fw);
			pw.println("[" + format.format(calendar.getTime()) + "] " + message);
			pw.flush();
			pw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * USING, TAKING and DROPING use the configured phrases; every other value, such as PICKING,
	 * falls back to the enum's own message().
	 */
	public String message(WarnFrom type) {
		if (type == WarnFrom.USING) return this.onUseMsg;
		if (type == WarnFrom.TAKING) return this.onClickMsg;
		if (type == WarnFrom.DROPING) return this.onDropMsg;
		return type.message();
	}

	/**
	 * Order matters: & becomes § after the player name is inserted but before %type% and %item%,
	 * so a template "&c%player%" turns into "§c" plus the name, while & inside the phrase or label
	 * stays as is.
	 */
	public String replace(Player player, WarnFrom type, String item, String msg) {
		String finalMsg = msg.replace("%player%", player.getName());
		finalMsg = finalMsg.replace("&", "§");
		finalMsg = finalMsg.replace("%type%", message(type));
		finalMsg = finalMsg.replace("%item%", item);
		return finalMsg;
	}

	public static class Potency {
		/**
		 * Highest custom potion effect amplifier KillerPotion accepts.
		 */
		public static int available;
	}

	public static class OPEnchants {
		/**
		 * available is the most enchantments one item may carry and max the highest level any one
		 * may have, both read by Enchantments.
		 */
		public static int available, max;
	}
}
