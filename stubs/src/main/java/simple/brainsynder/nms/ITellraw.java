/* Stand-in for SimpleAPI, the plugin author's library plugin: a Minecraft JSON text line, built part by part;
 * color, tooltip and suggest apply to the latest part. */
package simple.brainsynder.nms;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public interface ITellraw {
    ITellraw then(String text);

    ITellraw color(ChatColor color);

    ITellraw tooltip(String... lines);

    ITellraw suggest(String command);

    void send(Player player);
}
