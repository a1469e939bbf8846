/*
 * Drives the plugin on a server whose plugins folder is a temporary folder, with the op Admin and
 * the plain player Steve joined before each test. start enables a SimpleAPI plugin and writes the
 * given config.yml lines before loading the plugin from plugin.yml, so settings must be passed to
 * start rather than changed later. Actions are fired as events through the plugin manager. Results
 * are read from the cancelled flag, the inventories, the lines each player received and
 * UserLogs.txt.
 */
package ahp.brainsynder;

import ahp.brainsynder.commands.BaseSubCommand;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import simple.brainsynder.utils.SpigotPluginHandler;

import static org.junit.Assert.*;

public class CoreTest {
	/**
	 * Gives each test a new plugins folder, so no config.yml or UserLogs.txt carries over between
	 * tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;
	/**
	 * Admin is an op and so passes every permission check; Steve holds none until a test adds one.
	 */
	private Player admin, steve;

	@Before
	public void setUp() {
		BaseSubCommand.subCommands.clear(); // a real server loads each start's classes anew
		server = new Server(folder.getRoot());
		admin = server.join("Admin", true);
		steve = server.join("Steve", false);
	}

	/** Starts the plugin beside SimpleAPI, from plugin.yml, with these lines already in its config.yml. */
	private void start(String... config) throws Exception {
		// An empty plugin enabled as SimpleAPI is all the dependency needs here;
		// startWithoutSimpleAPIOnlyTellsOps skips this step.
		server.enablePlugin(new JavaPlugin() {}, "SimpleAPI");
		// Each plugin's data folder is named after the plugin, so this must match the name in
		// plugin.yml.
		File dataFolder = new File(folder.getRoot(), "AntiHackedPotions");
		dataFolder.mkdirs();
		Files.write(new File(dataFolder, "config.yml").toPath(), Arrays.asList(config));
		server.loadPlugin();
	}

	/**
	 * Fires the event through the plugin manager and reports whether it ended up cancelled; an
	 * event that nothing cancels gives false.
	 */
	private boolean stopped(Event event) throws Exception {
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	/**
	 * Slot 0 is the held slot, so this replaces whatever Steve holds.
	 */
	private boolean use(ItemStack item) throws Exception {
		steve.getInventory().setItem(0, item);
		return stopped(new PlayerInteractEvent(steve));
	}

	/**
	 * The i-th amplifier goes with the i-th PotionEffectType value, for 200 ticks: potion(4) has
	 * one effect at 4, and potion(0, 0, 0, 0, 0) has five effects at 0. The meta is never set
	 * back, so getItemMeta must return the stack's own meta.
	 */
	private static ItemStack potion(int... amplifiers) {
		ItemStack potion = new ItemStack(Material.POTION);
		for (int i = 0; i < amplifiers.length; i++) ((PotionMeta) potion.getItemMeta()).addCustomEffect(new PotionEffect(PotionEffectType.values()[i], 200, amplifiers[i]), true);
		return potion;
	}

	/**
	 * Level i goes on the i-th Enchantment, in the order DAMAGE_ALL, DURABILITY, FIRE_ASPECT,
	 * KNOCKBACK: helmet(6) is DAMAGE_ALL 6, and helmet(1, 1, 1, 1) has all four at 1. A fifth
	 * level would index past the enum.
	 */
	private static ItemStack helmet(int... levels) {
		ItemStack helmet = new ItemStack(Material.DIAMOND_HELMET);
		for (int i = 0; i < levels.length; i++) helmet.addUnsafeEnchantment(Enchantment.values()[i], levels[i]);
		return helmet;
	}

	private static ItemStack named(Material type, String name, String... lore) {
		ItemStack item = new ItemStack(type);
		item.getItemMeta().setDisplayName(name);
		if (lore.length > 0) item.getItemMeta().setLore(Arrays.asList(lore));
		return item;
	}

	/**
	 * Gives length characters, first followed by x's: tag('#', 100) is '#' and 99 x's. replace
	 * turns the array's zero chars into x, and a length below 1 throws on the negative array size.
	 */
	private static String tag(char first, int length) {
		return first + new String(new char[length - 1]).replace('\0', 'x');
	}

	private static List<ItemStack> hackedItems() {
		return Arrays.asList(potion(4), potion(0, 0, 0, 0, 0), helmet(1, 1, 1, 1), helmet(6), named(Material.NAME_TAG, tag('#', 100)),
				named(Material.CHEST, "§6§lCOPY ME"), named(Material.TRAPPED_CHEST, "§6§lCOPY ME"), named(Material.HOPPER, "§6Hopper", "Crash(Every Clients)"));
	}

	/**
	 * Files.readAllLines throws if the log was never written; the lines come back joined by
	 * newlines.
	 */
	private String logged() throws Exception {
		return String.join("\n", Files.readAllLines(new File(folder.getRoot(), "AntiHackedPotions/UserLogs.txt").toPath()));
	}

	@Test
	public void startWritesSettingsAndRegisters() throws Exception {
		// REGISTERED is static and outlives each test, so it is emptied first to show that this
		// start registered the plugin.
		SpigotPluginHandler.REGISTERED.clear();
		start();
		// start wrote config.yml empty, so these keys must have been saved by the plugin. A max
		// level of 5 fits helmet(6) being stopped and helmet(5, 5, 5) passing.
		FileConfiguration config = FileConfiguration.load(new File(folder.getRoot(), "AntiHackedPotions/config.yml"));
		assertEquals(true, config.get("ItemChecks.Op-Enchants.Enabled"));
		assertEquals(5, config.get("OPEnchants.MaxLevel"));
		assertTrue(SpigotPluginHandler.REGISTERED.containsKey("AntiHackedPotions"));
		assertTrue(server.dispatchCommand(admin, "antihackedpotions"));
		assertTrue(use(potion(4)));
	}

	@Test
	public void startWithoutSimpleAPIOnlyTellsOps() throws Exception {
		server.loadPlugin();
		server.tick(1);
		assertEquals(Arrays.asList("chat: §cAntiHackedPotions is missing its dependency SimpleAPI, install it for the plugin to work."), admin.received);
		// The first line came at tick 1 and the next comes only at tick 2401, so the warning
		// repeats every 2400 ticks, two minutes at 50 ms each.
		server.tick(2399);
		assertEquals(1, admin.received.size());
		server.tick(1);
		assertEquals(2, admin.received.size());
		assertTrue(steve.received.isEmpty());
		// Without SimpleAPI the command is expected to be unknown and the killer potion let
		// through.
		assertFalse(server.dispatchCommand(admin, "antihackedpotions"));
		assertFalse(use(potion(4)));
	}

	@Test
	public void eachCheckStopsHackedItemsOnly() throws Exception {
		start();
		for (ItemStack hacked : hackedItems()) assertTrue(use(hacked));
		for (String type : new String[] {"KillerPotion", "TrollPotion", "Too Many Enchants", "OP-Enchanted", "CrashItem", "CrashChest", "CrashHopper"})
			assertTrue(type, admin.received.contains("actionbar: §eWARNING!!! §6>> §cSteve tried Using a " + type + "!"));
		// Each clean item stays just inside a limit that a hacked one crosses. Four effects at 3
		// stand against five effects or amplifier 4, and three enchantments at 5 against four or
		// level 6. A tag of 99 characters, or one with a first x, stands against a 100-long '#'
		// tag. The chests and hoppers differ in name or lore.
		for (ItemStack clean : Arrays.asList(potion(3, 3, 3, 3), helmet(5, 5, 5), named(Material.NAME_TAG, tag('#', 99)), named(Material.NAME_TAG, tag('x', 100)),
				named(Material.CHEST, "§6§lCOPY"), named(Material.HOPPER, "§6Hopper", "Fast"),
				named(Material.HOPPER, "Hopper", "Crash(Every Clients)"), new ItemStack(Material.AIR)))
			assertFalse(use(clean));
	}

	@Test
	public void everyActionWithHackedItemIsCancelledAndItemRemoved() throws Exception {
		start();
		assertTrue(use(potion(4)));
		assertEquals(Material.AIR, steve.getItemInHand().getType());
		// Each event below empties the slot the potion sat in, so the potion is put back before
		// the next one.
		steve.getInventory().setItem(0, potion(4));
		assertTrue(stopped(new PlayerInteractEntityEvent(steve)));
		assertNull(steve.getInventory().getItem(0));
		steve.getInventory().setItem(0, potion(4));
		assertTrue(stopped(new EntityDamageByEntityEvent(steve)));
		assertNull(steve.getInventory().getItem(0));
		// A dropped item keeps its entity and loses its stack; a picked-up one leaves the server's
		// item list.
		Item dropped = server.dropItem(potion(4));
		assertTrue(stopped(new PlayerDropItemEvent(steve, dropped)));
		assertNull(dropped.getItemStack());
		Item lying = server.dropItem(potion(4));
		assertTrue(stopped(new PlayerPickupItemEvent(steve, lying)));
		assertFalse(server.getItems().contains(lying));
		Inventory chest = new Inventory(27);
		chest.setItem(5, potion(4));
		assertTrue(stopped(new InventoryClickEvent(steve, chest, 5)));
		assertNull(chest.getItem(5));
	}

	@Test
	public void withoutCancelAndRemoveTheActionGoesOnAndStillWarns() throws Exception {
		start("CancelEvents: false", "RemoveOnCheck: false");
		ItemStack potion = potion(4);
		assertFalse(use(potion));
		// assertSame checks that the very same stack is still in hand.
		assertSame(potion, steve.getItemInHand());
		Item dropped = server.dropItem(potion);
		assertFalse(stopped(new PlayerDropItemEvent(steve, dropped)));
		assertSame(potion, dropped.getItemStack());
		assertEquals(2, admin.received.size());
	}

	@Test
	public void warningReachesViewersAndTheLog() throws Exception {
		start();
		Player moderator = server.join("Moderator", false);
		moderator.permissions.add("AHP.view");
		use(potion(4));
		List<String> warning = Arrays.asList("actionbar: §eWARNING!!! §6>> §cSteve tried Using a KillerPotion!");
		assertEquals(warning, admin.received);
		assertEquals(warning, moderator.received);
		assertTrue(steve.received.isEmpty());
		// matches needs the whole file to fit, so the log holds only this line, led by a bracketed
		// time of three two-digit fields.
		assertTrue(logged().matches("\\[\\d\\d:\\d\\d:\\d\\d] Steve tried Using a KillerPotion item\\."));
	}

	@Test
	public void warningIsLoggedWithNoViewerOnline() throws Exception {
		// A fresh server with Steve alone online, so no op or viewer can get the warning; start
		// comes after it so the plugin runs on this server.
		server = new Server(folder.getRoot());
		steve = server.join("Steve", false);
		start();
		use(potion(4));
		assertTrue(logged().endsWith("Steve tried Using a KillerPotion item."));
	}

	@Test
	public void warningGoesToEveryoneInChatWhenSoSet() throws Exception {
		// The message is quoted because YAML reads a leading & as an anchor. The expected line
		// shows &c turned into §c, %player% into Steve, %type% into Using and %item% into
		// KillerPotion.
		start("OpsOnlyVisible: false", "WarnChat: true", "WarnMessage: '&c%player%: %type% %item%'");
		use(potion(4));
		assertEquals(Arrays.asList("chat: §cSteve: Using KillerPotion"), steve.received);
		assertEquals(Arrays.asList("chat: §cSteve: Using KillerPotion"), admin.received);
	}

	@Test
	public void checkSwitchedOffLetsItsItemsThrough() throws Exception {
		start("ItemChecks:", "  KillerPotion:", "    Enabled: false");
		assertFalse(use(potion(4)));
		assertTrue(use(potion(0, 0, 0, 0, 0)));
	}

	@Test
	public void permissionOverrideLetsOnlyBypassThrough() throws Exception {
		start("PermissionOverride: true");
		for (ItemStack hacked : hackedItems()) assertTrue(use(hacked));
		// With PermissionOverride on, AHP.bypass lets every hacked item through;
		// bypassAloneDoesNotLetThrough shows that the permission alone changes nothing.
		steve.permissions.add("AHP.bypass");
		for (ItemStack hacked : hackedItems()) assertFalse(use(hacked));
	}

	@Test
	public void bypassAloneDoesNotLetThrough() throws Exception {
		start();
		steve.permissions.add("AHP.bypass");
		for (ItemStack hacked : hackedItems()) assertTrue(use(hacked));
	}

	@Test
	public void trackMessagesNameTheAction() throws Exception {
		// No message is given for pickup, so the verb expected there is Picking-Up.
		start("Track:", "  onUse:", "    Message: Swinging", "  onContainerClick:", "    Message: Grabbing", "  onDrop:", "    Message: Tossing");
		use(potion(4));
		Inventory chest = new Inventory(27);
		chest.setItem(0, potion(4));
		stopped(new InventoryClickEvent(steve, chest, 0));
		stopped(new PlayerDropItemEvent(steve, server.dropItem(potion(4))));
		stopped(new PlayerPickupItemEvent(steve, server.dropItem(potion(4))));
		for (String action : new String[] {"Swinging", "Grabbing", "Tossing", "Picking-Up"}) {
			assertTrue(action, admin.received.contains("actionbar: §eWARNING!!! §6>> §cSteve tried " + action + " a KillerPotion!"));
			assertTrue(action, logged().contains("Steve tried " + action + " a KillerPotion item."));
		}
	}

	@Test
	public void commandShowsHelpAndRefusesUnknownSubCommand() throws Exception {
		start();
		server.dispatchCommand(admin, "antihackedpotions");
		assertEquals(1, admin.received.size());
		String help = admin.received.get(0);
		assertTrue(help, help.startsWith("json: [{\"text\":\"/antihackedpotions \",\"color\":\"gray\"},{\"text\":\"check\",\"color\":\"red\"}"));
		assertTrue(help, help.contains("{\"action\":\"show_text\",\"value\":\"Check the selected players items to see if they are hacked items.\"}"));
		assertTrue(help, help.contains("{\"action\":\"suggest_command\",\"value\":\"/antihackedpotions check <player> [armor]\"}"));
		admin.received.clear();
		server.dispatchCommand(admin, "antihackedpotions scan");
		assertEquals(Arrays.asList("chat: §eError: Missing command, Command not found."), admin.received);
	}

	@Test
	public void checkNamesHackedItemsOfInventoryOrArmour() throws Exception {
		start();
		steve.getInventory().setItem(7, potion(4));
		steve.getInventory().setArmorContents(new ItemStack[] {helmet(6), null, null, null});
		// The lower-case steve still finds Steve, since the server keys players by their
		// lower-cased names.
		server.dispatchCommand(admin, "antihackedpotions check steve");
		server.dispatchCommand(admin, "antihackedpotions check Steve armor");
		server.dispatchCommand(admin, "antihackedpotions check Admin");
		assertEquals(Arrays.asList("chat: §eScanning Inventory...", "chat: §7Steve has a §cKillerPotion§7 in their inventory!",
				"chat: §eScanning Armor...", "chat: §7Steve has a(an) §cOp-Enchants§7 in their inventory!",
				"chat: §eScanning Inventory...", "chat: §eAdmin §7does not have hacked items in their §eInventory"), admin.received);
	}

	@Test
	public void checkAnswersEachError() throws Exception {
		start();
		// Steve lacks AHP.command.check at first, so he gets the permission error. Once it is
		// granted, an unknown name and then no name give the other two answers.
		server.dispatchCommand(steve, "antihackedpotions check Admin");
		steve.permissions.add("AHP.command.check");
		server.dispatchCommand(steve, "antihackedpotions check Nobody");
		server.dispatchCommand(steve, "antihackedpotions check");
		assertEquals(Arrays.asList("chat: §eError: Missing Permission, You do not have permission to this command.",
				"chat: §eError: Missing player, Player not found.", "chat: §cUsage: /antihackedpotions check <player> [armor]"), steve.received);
	}
}
