/* Stand-in for the Bukkit API, part of the Minecraft server that hosts the plugin: a plugin, with its data folder
 * (plugins/<name>) and its config.yml there, read at the first getConfig. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private Server server;
    private String name;
    private File dataFolder;
    private FileConfiguration config;

    public final void init(Server server, String name, File dataFolder) {
        this.server = server;
        this.name = name;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public Server getServer() {
        return server;
    }

    public String getName() {
        return name;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public FileConfiguration getConfig() {
        try {
            if (config == null) config = FileConfiguration.load(new File(dataFolder, "config.yml"));
            return config;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Throws on a failed write; Bukkit logs the error instead.
     */
    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
