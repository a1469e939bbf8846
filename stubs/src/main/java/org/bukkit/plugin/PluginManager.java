/* Stand-in for the Bukkit API, part of the Minecraft server that hosts the plugin: holds the enabled plugins and
 * hands each called event to every @EventHandler method of a registered listener that takes it. */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Map<String, JavaPlugin> plugins = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    public JavaPlugin getPlugin(String name) {
        return plugins.get(name);
    }

    public void enablePlugin(JavaPlugin plugin) {
        plugins.put(plugin.getName(), plugin);
        plugin.onEnable();
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /**
     * Ignores priority and ignoreCancelled, which Bukkit honors; handler exceptions propagate
     * here.
     */
    public void callEvent(Event event) throws ReflectiveOperationException {
        for (Listener listener : listeners) for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                method.setAccessible(true);
                method.invoke(listener, event);
            }
        }
    }
}
