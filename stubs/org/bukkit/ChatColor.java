// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
    AQUA, GRAY, GREEN, RED;

    @Override
    public String toString() {
        // Empty here, unlike Bukkit, which returns the color code.
        return "";
    }
}
