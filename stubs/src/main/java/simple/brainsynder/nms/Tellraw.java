/* Stand-in for SimpleAPI, the plugin author's library plugin: the JSON text line behind ITellraw, sent to the player as a raw message. */
package simple.brainsynder.nms;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Tellraw implements ITellraw {
    private final List<Map<String, String>> parts = new ArrayList<>();

    public Tellraw(String text) {
        then(text);
    }

    public ITellraw then(String text) {
        parts.add(new LinkedHashMap<>());
        return set("text", quote(text));
    }

    public ITellraw color(ChatColor color) {
        return set("color", quote(color.name().toLowerCase()));
    }

    public ITellraw tooltip(String... lines) {
        return set("hoverEvent", event("show_text", String.join("\n", lines)));
    }

    public ITellraw suggest(String command) {
        return set("clickEvent", event("suggest_command", command));
    }

    public void send(Player player) {
        StringJoiner json = new StringJoiner(",", "[", "]");
        for (Map<String, String> part : parts) {
            StringJoiner members = new StringJoiner(",", "{", "}");
            part.forEach((key, value) -> members.add(quote(key) + ":" + value));
            json.add(members.toString());
        }
        player.receive("json", json.toString());
    }

    private ITellraw set(String key, String json) {
        parts.get(parts.size() - 1).put(key, json);
        return this;
    }

    private static String event(String action, String value) {
        return "{\"action\":" + quote(action) + ",\"value\":" + quote(value) + "}";
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + '"';
    }
}
