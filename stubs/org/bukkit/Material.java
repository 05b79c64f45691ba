// Bukkit API stand-in.
package org.bukkit;

public enum Material {
    HEART_OF_THE_SEA, NAUTILUS_SHELL, PRISMARINE_CRYSTALS, COD
}
