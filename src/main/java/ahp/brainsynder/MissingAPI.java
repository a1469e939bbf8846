/*
 * Sends each online op a red chat line saying the plugin lacks SimpleAPI, once per run; the
 * scheduler that runs it sets how often.
 */
package ahp.brainsynder;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class MissingAPI extends BukkitRunnable {
	private Core core;
	public MissingAPI(Core core) {
		this.core = core;
	}

	@Override
	public void run() {
		for (Player player : Bukkit.getOnlinePlayers()) if (player.isOp()) player.sendMessage("§c" + core.getName() + " is missing its dependency SimpleAPI, install it for the plugin to work.");
	}
}
