// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.HashMap;

/**
 * Flat map; Bukkit nests dotted paths.
 */
public class FileConfiguration extends HashMap<String, Object> {

    public double getDouble(String path, double def) {
        return get(path) instanceof Number number ? number.doubleValue() : def;
    }

    public int getInt(String path, int def) {
        return get(path) instanceof Number number ? number.intValue() : def;
    }
}
