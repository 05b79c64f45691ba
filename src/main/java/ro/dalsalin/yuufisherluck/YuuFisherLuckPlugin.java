/*
 * Adds a chance of bonus loot and a short Luck effect when a player catches a fish, with the
 * chance raised during storms and at night. The fish handler reads its settings from the config on
 * every catch, so a reload affects the next catch. The command lets each player switch the feature
 * off or on and report its state. That choice lives only in the in-memory `disabled` set, which
 * both the handler and the command read.
 */
package ro.dalsalin.yuufisherluck;

import java.util.HashSet;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class YuuFisherLuckPlugin extends JavaPlugin implements Listener, CommandExecutor {

    private static final String PREFIX = ChatColor.AQUA + "[FisherLuck] " + ChatColor.GRAY;

    /**
     * Players who opted out with `/fisherluck off`; it is held in memory only and starts empty on
     * each enable.
     */
    private final Set<UUID> disabled = new HashSet<>();
    private final Random random = new Random();

    @Override
    public void onEnable() {
        // Writes the bundled config.yml only if none exists yet, so edits to the file are kept.
        saveDefaultConfig();

        // The command can be null when plugin.yml does not declare it; listening for fish still
        // works without it.
        if (getCommand("fisherluck") != null) {
            getCommand("fisherluck").setExecutor(this);
        }

        getServer().getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void onFish(PlayerFishEvent event) {
        if (event.getState() != PlayerFishEvent.State.CAUGHT_FISH) {
            return;
        }

        Player player = event.getPlayer();
        if (disabled.contains(player.getUniqueId()) || !player.hasPermission("yuufisherluck.use")) {
            return;
        }

        World world = player.getWorld();
        // Each bonus is added in turn and the sum is clamped to [0,1]; with the defaults in a
        // storm at night, 0.12 + 0.13 + 0.10 = 0.35.
        double chance = clamp01(getConfig().getDouble("base-bonus-chance", 0.12));
        if (world.hasStorm()) {
            chance = clamp01(chance + getConfig().getDouble("rain-bonus-chance", 0.13));
        }

        if (isNight(world)) {
            chance = clamp01(chance + getConfig().getDouble("night-bonus-chance", 0.10));
        }

        // `nextDouble` lies in [0,1), so a chance of 1 always passes and a chance of 0 passes only
        // on an exact 0.0 roll.
        if (random.nextDouble() > chance) {
            return;
        }

        ItemStack reward = rollReward();
        world.dropItemNaturally(player.getLocation(), reward);

        // The duration is at least 20 ticks and the amplifier at least 0, whatever the config
        // holds.
        int duration = Math.max(20, getConfig().getInt("luck-duration-ticks", 120));
        int amplifier = Math.max(0, getConfig().getInt("luck-amplifier", 0));
        player.addPotionEffect(new PotionEffect(PotionEffectType.LUCK, duration, amplifier, false, false, true));

        player.sendMessage(PREFIX + ChatColor.GREEN + "Lucky catch! Bonus loot dropped.");
    }

    /**
     * One roll `r` is compared against cumulative limits. With boost 1 the heart takes r < 0.02,
     * the nautilus r < 0.22, and prismarine r < 0.65. At boost 3 the limits are 0.06 and 0.36,
     * since the nautilus factor caps at 1.5. The fixed 0.65 limit means a higher boost eats into
     * prismarine, never into cod.
     */
    private ItemStack rollReward() {
        double boost = clamp(getConfig().getDouble("rare-drop-multiplier", 1.0), 0.25, 3.0);
        double r = random.nextDouble();

        double heartChance = 0.02 * boost;
        double nautilusChance = 0.20 * Math.min(boost, 1.5);

        if (r < heartChance) {
            return new ItemStack(Material.HEART_OF_THE_SEA, 1);
        }

        if (r < heartChance + nautilusChance) {
            return new ItemStack(Material.NAUTILUS_SHELL, 1 + random.nextInt(2));
        }

        if (r < 0.65) {
            return new ItemStack(Material.PRISMARINE_CRYSTALS, 1 + random.nextInt(4));
        }

        return new ItemStack(Material.COD, 2 + random.nextInt(3));
    }

    private boolean isNight(World world) {
        long time = world.getTime();
        // World time runs 0–23999 ticks; both ends of 13000–23000 count as night.
        return time >= 13000 && time <= 23000;
    }

    private double clamp01(double value) {
        return clamp(value, 0.0, 1.0);
    }

    private double clamp(double value, double min, double max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(PREFIX + "Only players can use this command.");
            return true;
        }

        Player player = (Player) sender;
        // No argument acts as `status`.
        if (args.length == 0 || "status".equalsIgnoreCase(args[0])) {
            boolean enabled = !disabled.contains(player.getUniqueId());
            player.sendMessage(PREFIX + "System: " + (enabled ? ChatColor.GREEN + "ON" : ChatColor.RED + "OFF"));
            return true;
        }

        String sub = args[0].toLowerCase(Locale.ROOT);
        if ("on".equals(sub)) {
            disabled.remove(player.getUniqueId());
            player.sendMessage(PREFIX + ChatColor.GREEN + "FisherLuck enabled.");
            return true;
        }

        if ("off".equals(sub)) {
            disabled.add(player.getUniqueId());
            player.sendMessage(PREFIX + ChatColor.RED + "FisherLuck disabled.");
            return true;
        }

        if ("reload".equals(sub)) {
            // Reloading checks the same permission that gates the fishing bonus.
            if (!player.hasPermission("yuufisherluck.use")) {
                player.sendMessage(PREFIX + ChatColor.RED + "No permission.");
                return true;
            }
            reloadConfig();
            player.sendMessage(PREFIX + ChatColor.GREEN + "Config reloaded.");
            return true;
        }

        // Every branch returns true, so Bukkit never prints the plugin.yml usage on top of this
        // message.
        player.sendMessage(PREFIX + "Usage: /fisherluck [status|on|off|reload]");
        return true;
    }
}
