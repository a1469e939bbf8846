/* Stand-in for the Bukkit API, part of the Minecraft server that hosts the plugin: the server that loads plugins, holds the players and the dropped items,
 * dispatches commands and runs ticks (50 ms each of game time; the host plays them with tick). */
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File pluginsFolder;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<Item> items = new ArrayList<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        // Each new Server silently replaces the one behind Bukkit's static methods, whereas
        // Bukkit's setServer throws once a server is already set.
        Bukkit.setServer(this);
    }

    /** Creates the class that plugin.yml names as main and enables it under the name plugin.yml gives. */
    public JavaPlugin loadPlugin() throws Exception {
        Map<String, Object> description;
        try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        enablePlugin(plugin, (String) description.get("name"));
        return plugin;
    }

    public void enablePlugin(JavaPlugin plugin, String name) {
        plugin.init(this, name, new File(pluginsFolder, name));
        pluginManager.enablePlugin(plugin);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Player join(String name, boolean op) {
        Player player = new Player(name, op);
        players.put(name.toLowerCase(), player);
        return player;
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public Player getPlayer(String name) {
        // Only an exact name, in any case, is found here; Bukkit's getPlayer also falls back to an
        // online player whose name starts with the given text.
        return players.get(name.toLowerCase());
    }

    public Item dropItem(ItemStack stack) {
        Item item = new Item(items, stack);
        items.add(item);
        return item;
    }

    public List<Item> getItems() {
        return items;
    }

    public void registerCommand(Command command) {
        commands.put(command.getName(), command);
    }

    /** Runs a command line, typed without its slash; false when no such command is registered. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        System.out.println(sender.getName() + " issued server command: /" + commandLine);
        String[] words = commandLine.split(" ");
        Command command = commands.get(words[0].toLowerCase());
        return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public void runTaskTimer(Runnable runnable, long delay, long period) {
        tasks.add(new Task(runnable, currentTick + Math.max(1, delay), period));
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (Task task : new ArrayList<>(tasks)) if (task.nextTick <= currentTick) {
                task.nextTick += task.period;
                task.runnable.run();
            }
        }
    }

    private static class Task {
        final Runnable runnable;
        long nextTick;
        final long period;

        Task(Runnable runnable, long nextTick, long period) {
            this.runnable = runnable;
            this.nextTick = nextTick;
            this.period = period;
        }
    }
}
