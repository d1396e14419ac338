// Stand-in for Bukkit's BukkitRunnable, not the real API: a task the stand-in server runs on its ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    /**
     * Returns nothing, and a second call reschedules; Bukkit throws if already scheduled.
     */
    public void runTaskTimer(Plugin plugin, long delay, long period) {
        Bukkit.getServer().scheduleTimer(this, delay, period);
    }
}
