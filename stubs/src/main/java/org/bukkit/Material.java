// Stand-in for Bukkit's Material, not the real API: the item types the plug-in uses.
package org.bukkit;

public enum Material {
    POTION, GRAY_STAINED_GLASS_PANE, ARROW, OAK_SIGN
}
