// Bukkit API stand-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {

    public boolean storm;
    public long time;
    public final List<ItemStack> drops = new ArrayList<>();

    public boolean hasStorm() {
        return storm;
    }

    public long getTime() {
        return time;
    }

    /**
     * Only records the item; ignores location.
     */
    public void dropItemNaturally(Location location, ItemStack item) {
        drops.add(item);
    }
}
