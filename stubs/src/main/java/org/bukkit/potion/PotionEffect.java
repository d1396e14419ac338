// Stand-in for Bukkit's PotionEffect, not the real API.
package org.bukkit.potion;

/**
 * Read as duration() here; Bukkit's class uses getDuration().
 */
public record PotionEffect(PotionEffectType type, int duration, int amplifier) {
}
