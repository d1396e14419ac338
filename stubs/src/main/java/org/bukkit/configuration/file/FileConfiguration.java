// Stand-in for Bukkit's FileConfiguration, not the real API: holds the values set in it.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Map;

public class FileConfiguration {
    private final Map<String, Object> values = new HashMap<>();

    public Object get(String path) {
        return values.get(path);
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    /** This stand-in loads no defaults, so none are copied in. */
    public Options options() {
        return new Options();
    }

    public static class Options {
        public Options copyDefaults(boolean copyDefaults) {
            return this;
        }
    }
}
