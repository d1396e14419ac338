// Stand-in for Bukkit's static entry point, not the real API: the running stand-in server and new inventories.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    /**
     * The owner is ignored; Bukkit also rejects sizes not a multiple of 9.
     */
    public static Inventory createInventory(Player owner, int size) {
        return new Inventory(size);
    }
}
