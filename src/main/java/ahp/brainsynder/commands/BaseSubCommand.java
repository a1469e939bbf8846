package ahp.brainsynder.commands;

import ahp.brainsynder.Core;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sub-commands supply their name, usage and description, and CommandAHP routes "/<command> <name>
 * ..." to them.
 */
public abstract class BaseSubCommand {
    private Core core;

    /**
     * Static, so shared by every instance. CommandAHP appends to it on construction, and lookup
     * takes the first name match.
     */
    public static List<BaseSubCommand> subCommands = new ArrayList<>();

    public BaseSubCommand(Core core) {
        this.core = core;
    }

    /**
     * Gets the plugin instance
     *
     * @return the plugin instance
     */
    public Core getCore() {
        return core;
    }

    /**
     * generate the returning event for the command sent
     *
     * @param player the current player to recieve the messages
     * @param args the arguments after the sub-command name
     */
    public abstract void onPlayerSubCommandEvent(Player player, String[] args);

    /**
     * The default does nothing, so a console sender gets no reply unless a subclass overrides
     * this.
     */
    public void onConsoleSubCommandEvent(CommandSender sender, String[] args) {}

    /**
     * Gets the Command name
     *
     * @return the command name
     */
    public abstract String getName();

    /**
     * Gets the Command Usage
     *
     * @return the command usage
     */
    public abstract String getUsage();


    /**
     * Gets the description of the command.
     * @return command description
     */
    public abstract String getDescription();
}
