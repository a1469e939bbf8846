/*
 * Registers the "antihackedpotions" command, builds its sub-command registry and routes player
 * input to the sub-command whose name matches the first argument. With no arguments it sends one
 * clickable help line per registered sub-command; an unknown name gets the configured
 * missing-command text; otherwise the remaining arguments are passed on.
 */
package ahp.brainsynder.commands;

import ahp.brainsynder.Core;
import ahp.brainsynder.commands.subcommnads.Check;

import java.util.ArrayList;
import java.util.Collections;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

import simple.brainsynder.commands.BaseCommand;
import simple.brainsynder.nms.ITellraw;
import simple.brainsynder.utils.Reflection;

public class CommandAHP extends BaseCommand {
    private Core core;

    public CommandAHP(Core core) {
        super("antihackedpotions");
        this.core = core;

        // Registration goes into the shared static list, so each construction of this class
        // appends another Check entry.
        BaseSubCommand.subCommands.add(new Check(core));
    }

    private void sendHelp(Player sender) {
        for (BaseSubCommand subCommand : BaseSubCommand.subCommands) {
            ITellraw tellraw = Reflection.getTellraw("/" + getCommandName() + " ");
            tellraw.color(ChatColor.GRAY);
            tellraw.then(subCommand.getName());
            tellraw.color(ChatColor.RED);
            tellraw.then(" - ");
            tellraw.color(ChatColor.GRAY);
            tellraw.then(subCommand.getUsage());
            tellraw.color(ChatColor.RED);
            tellraw.tooltip(subCommand.getDescription().split("\n"));
            tellraw.color(ChatColor.GRAY);
            // Clicking the line fills the chat box with the command name, sub-command name and
            // usage text.
            tellraw.suggest("/" + getCommandName() + " " + subCommand.getName() + " " + subCommand.getUsage());
            tellraw.send(sender);
        }
    }

    @Override
    public void playerSendCommandEvent(Player player, String[] args) {
        if (args.length == 0) {
            sendHelp(player);
            return;
        }

        BaseSubCommand subCommand = null;
        // The first case-insensitive match wins, so "CHECK" selects Check.
        for (BaseSubCommand sub : BaseSubCommand.subCommands) {
            if (args[0].equalsIgnoreCase(sub.getName())) {
                subCommand = sub;
                break;
            }
        }
        if (subCommand == null) {
            String message = ChatColor.translateAlternateColorCodes('&',core.missingCommand);
            player.sendMessage(message);
            return;
        }

        // Drop the sub-command name from the args
        ArrayList<String> newArgs = new ArrayList<>();
        // For example ["check","Steve","armor"] becomes ["Steve","armor"], so sub-commands see
        // their own first argument at index 0.
        Collections.addAll(newArgs, args);
        newArgs.remove(0);
        args = newArgs.toArray(new String[newArgs.size()]);

        subCommand.onPlayerSubCommandEvent(player, args);
    }
}
