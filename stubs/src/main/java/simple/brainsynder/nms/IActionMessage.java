/* Stand-in for SimpleAPI, the plugin author's library plugin: sends action-bar text. */
package simple.brainsynder.nms;

import org.bukkit.entity.Player;

public interface IActionMessage {
    void sendMessage(Player player, String message);
}
