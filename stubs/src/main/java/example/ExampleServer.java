/* The server's part, played with the Bukkit stand-in: loads AntiHackedPotions from plugin.yml beside
 * SimpleAPI, then an op runs the command and a player uses a killer potion. What each player is told is printed. */
package example;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ExampleServer {
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        server.enablePlugin(new JavaPlugin() {}, "SimpleAPI");
        server.loadPlugin();

        Player admin = server.join("Admin", true);
        Player steve = server.join("Steve", false);
        ItemStack potion = new ItemStack(Material.POTION);
        ((PotionMeta) potion.getItemMeta()).addCustomEffect(new PotionEffect(PotionEffectType.HARM, 1, 125), true);
        steve.getInventory().setItem(0, potion);

        server.dispatchCommand(admin, "antihackedpotions");
        server.dispatchCommand(admin, "antihackedpotions check Steve");
        server.getPluginManager().callEvent(new PlayerInteractEvent(steve));
    }
}
