/*
 * Loads plugin settings: first writes a default for any missing config key, then copies each
 * setting into fields on Core, including static fields of Core.OPEnchants and Core.Potency. init
 * must run before those fields are read. The defaulting step runs first, and every key init reads
 * has a default there, so no read finds an absent key.
 */
package ahp.brainsynder.utils;

import ahp.brainsynder.Core;

public class VarMaker {
    private Core core;
    public VarMaker(Core core) {
        this.core = core;
    }

    public void init() {
        // Must run before the reads below, so a freshly written default is read back instead of
        // the type's zero value or null.
        loadHackedPotionConfigurations();
        core.permOver = core.getConfig().getBoolean("PermissionOverride");
        core.opOnlyMessages = core.getConfig().getBoolean("OpsOnlyVisible");
        core.cancelEvents = core.getConfig().getBoolean("CancelEvents");
        core.inChat = core.getConfig().getBoolean("WarnChat");
        // These two, like Potency.available below, are written through the nested class rather
        // than this core instance.
        Core.OPEnchants.available = core.getConfig().getInt("OPEnchants.AllowedNumberEnchants");
        Core.OPEnchants.max = core.getConfig().getInt("OPEnchants.MaxLevel");
        // Text settings keep their raw '&' codes; Check translates them with ChatColor when
        // sending.
        core.warnMessage = core.getConfig().getString("WarnMessage");
        core.missingCommand = core.getConfig().getString("Command.MissingCommand");
        core.missingPlayer = core.getConfig().getString("Command.MissingPlayer");
        core.noHackedItems = core.getConfig().getString("Command.NoHackedItems");
        core.scanningInv = core.getConfig().getString("Command.ScanningInventory");
        core.scanningArmor = core.getConfig().getString("Command.ScanningArmor");
        core.noPermission = core.getConfig().getString("Command.NoPermission");
        Core.Potency.available = core.getConfig().getInt("Potency.HighestPotency");
        core.onUseMsg = core.getConfig().getString("Track.onUse.Message");
        core.onClickMsg = core.getConfig().getString("Track.onContainerClick.Message");
        core.onDropMsg = core.getConfig().getString("Track.onDrop.Message");
        core.remove = core.getConfig().getBoolean("RemoveOnCheck");
    }


    /**
     * Each check uses get(...) == null, so only absent keys are filled; an existing value, even of
     * another type, is kept and read as is by init. The config is saved right after each write, so
     * a file missing several keys is saved once per missing key.
     */
    private void loadHackedPotionConfigurations() {
        if (core.getConfig().get("OpsOnlyVisible") == null) {
            core.getConfig().set("OpsOnlyVisible", true);
            core.saveConfig();
        }
        if (core.getConfig().get("RemoveOnCheck") == null) {
            core.getConfig().set("RemoveOnCheck", true);
            core.saveConfig();
        }
        if (core.getConfig().get("CancelEvents") == null) {
            core.getConfig().set("CancelEvents", true);
            core.saveConfig();
        }
        if (core.getConfig().get("WarnChat") == null) {
            core.getConfig().set("WarnChat", false);
            core.saveConfig();
        }
        if (core.getConfig().get("WarnMessage") == null) {
            // The default warning keeps %player%, %type% and %item% placeholders for later
            // substitution.
            core.getConfig().set("WarnMessage", "&eWARNING!!! &6>> &c%player% tried %type% a %item%!");
            core.saveConfig();
        }
        if (core.getConfig().get("Command.MissingCommand") == null) {
            core.getConfig().set("Command.MissingCommand", "&eError: Missing command, Command not found.");
            core.saveConfig();
        }
        if (core.getConfig().get("Command.MissingPlayer") == null) {
            core.getConfig().set("Command.MissingPlayer", "&eError: Missing player, Player not found.");
            core.saveConfig();
        }
        if (core.getConfig().get("Command.NoHackedItems") == null) {
            core.getConfig().set("Command.NoHackedItems", "&e%player% &7does not have hacked items in their &e%area%");
            core.saveConfig();
        }
        if (core.getConfig().get("Command.ScanningInventory") == null) {
            core.getConfig().set("Command.ScanningInventory", "&eScanning Inventory...");
            core.saveConfig();
        }
        if (core.getConfig().get("Command.ScanningArmor") == null) {
            core.getConfig().set("Command.ScanningArmor", "&eScanning Armor...");
            core.saveConfig();
        }
        if (core.getConfig().get("Command.NoPermission") == null) {
            core.getConfig().set("Command.NoPermission", "&eError: Missing Permission, You do not have permission to this command.");
            core.saveConfig();
        }
        if (core.getConfig().get("Track.onDrop.Message") == null) {
            // The three Track defaults match the WarnFrom titles "Droping", "Using" and "Taking"
            // letter for letter.
            core.getConfig().set("Track.onDrop.Message", "Droping");
            core.saveConfig();
        }
        if (core.getConfig().get("Track.onUse.Message") == null) {
            core.getConfig().set("Track.onUse.Message", "Using");
            core.saveConfig();
        }
        if (core.getConfig().get("PermissionOverride") == null) {
            core.getConfig().set("PermissionOverride", false);
            core.saveConfig();
        }
        if (core.getConfig().get("Track.onContainerClick.Message") == null) {
            core.getConfig().set("Track.onContainerClick.Message", "Taking");
            core.saveConfig();
        }
        if (core.getConfig().get("OPEnchants.AllowedNumberEnchants") == null) {
            // With defaults, 3 enchantments and level 5 become the values stored in
            // Core.OPEnchants.available and max.
            core.getConfig().set("OPEnchants.AllowedNumberEnchants", 3);
            core.saveConfig();
        }
        if (core.getConfig().get("OPEnchants.MaxLevel") == null) {
            core.getConfig().set("OPEnchants.MaxLevel", 5);
            core.saveConfig();
        }
        if (core.getConfig().get("Potency.HighestPotency") == null) {
            core.getConfig().set("Potency.HighestPotency", 3);
            core.saveConfig();
        }
    }
}
