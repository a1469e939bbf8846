/* Stand-in for SimpleAPI, the plugin author's library plugin: hands out the text senders. */
package simple.brainsynder.utils;

import simple.brainsynder.nms.IActionMessage;
import simple.brainsynder.nms.ITellraw;
import simple.brainsynder.nms.Tellraw;

public class Reflection {
    public static ITellraw getTellraw(String text) {
        return new Tellraw(text);
    }

    public static IActionMessage getActionMessage() {
        return (player, message) -> player.receive("actionbar", message);
    }
}
