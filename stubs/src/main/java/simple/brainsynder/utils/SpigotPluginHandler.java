/* Stand-in for SimpleAPI, the plugin author's library plugin: records each plugin registered for
 * SpigotMC update checks (the SpigotMC server itself is not rebuilt; no check is made). */
package simple.brainsynder.utils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class SpigotPluginHandler {
    public static final Map<String, String> REGISTERED = new LinkedHashMap<>();

    public static void registerPlugin(JavaPlugin plugin, String author, String version, String name, int resourceId) {
        REGISTERED.put(name, version + " by " + author + ", SpigotMC resource " + resourceId);
        System.out.println("SimpleAPI >> Registered " + name + " v" + version + " by " + author + " (SpigotMC resource " + resourceId + ")");
    }
}
