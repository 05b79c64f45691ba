/*
 * Drives the plugin without a server: it gives the player the use permission, sends each step in
 * order to onFish or onCommand, and returns all of the player's messages joined by newlines.
 */
package ro.dalsalin.yuufisherluck;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerFishEvent;

// Plays the server: each argument is "fish" for a caught fish, or a word to run as /fisherluck <word>.
public class FisherLuckExample {

    static String play(YuuFisherLuckPlugin plugin, Player player, String... steps) {
        // Permissions are a set, so calling play again on the same player adds nothing.
        player.permissions.add("yuufisherluck.use");
        for (String step : steps) {
            if ("fish".equals(step)) {
                plugin.onFish(new PlayerFishEvent(player, PlayerFishEvent.State.CAUGHT_FISH));
            } else {
                plugin.onCommand(player, plugin.getCommand("fisherluck"), "fisherluck", new String[] {step});
            }
        }
        // Messages pile up on the player across calls, so a reused player's earlier output is
        // returned again.
        return String.join("\n", player.messages);
    }

    public static void main(String[] args) {
        YuuFisherLuckPlugin plugin = new YuuFisherLuckPlugin();
        plugin.onEnable();
        Player player = new Player();
        System.out.println(play(plugin, player, args));
        // Shows the items the stub world recorded as dropped.
        System.out.println(player.world.drops);
    }
}
