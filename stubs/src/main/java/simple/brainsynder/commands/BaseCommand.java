/* Stand-in for SimpleAPI, the plugin author's library plugin: a command that registers its name with the
 * server and hands a player's use of it, with the arguments, to playerSendCommandEvent. */
package simple.brainsynder.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BaseCommand extends Command {
    public BaseCommand(String name) {
        super(name);
    }

    public String getCommandName() {
        return getName();
    }

    public void registerCommand(JavaPlugin plugin) {
        plugin.getServer().registerCommand(this);
    }

    public abstract void playerSendCommandEvent(Player player, String[] args);

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        if (sender instanceof Player) playerSendCommandEvent((Player) sender, args);
        return true;
    }
}
