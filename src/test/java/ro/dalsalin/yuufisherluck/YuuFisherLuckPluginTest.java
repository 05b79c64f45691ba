/*
 * Tests the plugin end to end through FisherLuckExample.play, checking the returned messages, the
 * stub world's drops and the recorded potion effects.
 */
package ro.dalsalin.yuufisherluck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class YuuFisherLuckPluginTest {

    /**
     * JUnit creates a new instance for each test, so each test gets a new plugin and player. The
     * config file on disk is kept between tests.
     */
    private final YuuFisherLuckPlugin plugin = new YuuFisherLuckPlugin();
    private final Player player = new Player();

    @Before
    public void enable() {
        plugin.onEnable();
        // This runs after onEnable because getConfig stays null until a load. With
        // base-bonus-chance set to 1, the fish step in the first test is expected to give a lucky
        // catch.
        plugin.getConfig().put("base-bonus-chance", 1);
    }

    @Test
    public void luckyCatchDropsLootAndGivesLuck() {
        plugin.getConfig().put("luck-duration-ticks", 5);
        assertEquals("[FisherLuck] Lucky catch! Bonus loot dropped.", FisherLuckExample.play(plugin, player, "fish"));
        assertEquals(1, player.world.drops.size());
        // The expected value is 20 ticks even though luck-duration-ticks was set to 5.
        assertEquals(20, player.effects.get(0).duration());
    }

    @Test
    public void commandsSwitchAndShowStatus() {
        // After "off", the fish step adds no message and drops nothing, and "bogus" gets the usage
        // line.
        assertEquals("[FisherLuck] System: ON\n[FisherLuck] FisherLuck disabled.\n[FisherLuck] System: OFF\n"
                + "[FisherLuck] Usage: /fisherluck [status|on|off|reload]",
                FisherLuckExample.play(plugin, player, "status", "off", "fish", "status", "bogus"));
        assertEquals(0, player.world.drops.size());
    }

    @Test
    public void reloadReadsTheFileAgain() {
        plugin.getConfig().put("unsaved", 1);
        assertEquals("[FisherLuck] Config reloaded.", FisherLuckExample.play(plugin, player, "reload"));
        // "unsaved" was set only in memory. Reload reads config.yml from disk again, so the key is
        // gone.
        assertNull(plugin.getConfig().get("unsaved"));
    }
}
