/*
 * Applies one random potion effect to the player stored by "initPlayer" each time the timer fires;
 * onEnable schedules it at once and then every 1200 ticks. The isRpToggled config value, flipped
 * by clicking the potion in the GUI, gates every run. Each applied effect is drawn uniformly from
 * 28 types, a mix of helpful and harmful ones.
 */
package me.galritec.minecraftbut.Tasks;

import java.util.Objects;
import java.util.Random;

import me.galritec.minecraftbut.Commands.command;
import me.galritec.minecraftbut.MineCraftBut;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class GiveEffect extends BukkitRunnable {

    /**
     * Kept only to read the plugin config on every run, so a GUI toggle is seen at the next run,
     * up to a minute later.
     */
    MineCraftBut plugin;

    public GiveEffect(MineCraftBut plugin){
        this.plugin = plugin;
    }

    /**
     * Scheduled with runTaskTimer, so it runs on the server's main thread, the same thread that
     * handles commands and clicks.
     */
    @Override
    public void run() {
        // Reads the live config value the GUI sets; nothing happens while off or unset, or before
        // "initPlayer".
        if(Objects.equals(plugin.getConfig().get("isRpToggled"), true) && command.getPlay() != null){
            // A fresh generator each run; the draws need no state kept between runs.
            Random random = new Random();
            // nextInt(28) returns 0 to 27, and each of those has exactly one case below, so every
            // draw applies an effect; for example 17 gives Poison II.
            switch (random.nextInt(28)){
                // Each effect lasts 1200 ticks, one minute, matching the timer period; amplifier 1
                // is level II.
                case 0 -> command.getPlay().addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 1200, 1));
                case 1 -> command.getPlay().addPotionEffect(new PotionEffect(PotionEffectType.BAD_OMEN, 1200, 1));
                case 2 -> command.getPlay().addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 1200, 1));
                case 3 -> command.getPlay().addPotionEffect(new PotionEffect(PotionEffectType.CONDUIT_POWER, 1200, 1));
                case 4 -> command.getPlay().addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 1200, 1));
                case 5 -> command.getPlay().addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 1200, 1));
                case 6 -> command.getPlay().addPotionEffect(new PotionEffect(PotionEffectType.DOLPHINS_GRACE, 1200, 1));
                case 7 -> command.getPlay().addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 1200, 1));
                case 8 -> command.getPlay().addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 1200, 1));
                case 9 -> command.getPlay().addPotionEffect(new PotionEffect(PotionEffectType.HERO_OF_THE_VILLAGE, 1200, 1));
                case 10 -> command.getPlay().addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 1200, 1));
                case 11 -> command.getPlay().addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 1200, 1));
                case 12 -> command.getPlay().addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 1200, 1));
                case 13 -> command.getPlay().addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 1200, 1));
                case 14 -> command.getPlay().addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 1200, 1));
                case 15 -> command.getPlay().addPotionEffect(new PotionEffect(PotionEffectType.LUCK, 1200, 1));
                case 16 -> command.getPlay().addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 1200, 1));
                case 17 -> command.getPlay().addPotionEffect(new PotionEffect(PotionEffectType.POISON, 1200, 1));
                case 18 -> command.getPlay().addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 1200, 1));
                case 19 -> command.getPlay().addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 1200, 1));
                case 20 -> command.getPlay().addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 1200, 1));
                case 21 -> command.getPlay().addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 1200, 1));
                case 22 -> command.getPlay().addPotionEffect(new PotionEffect(PotionEffectType.SLOW_FALLING, 1200, 1));
                case 23 -> command.getPlay().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1200, 1));
                case 24 -> command.getPlay().addPotionEffect(new PotionEffect(PotionEffectType.UNLUCK, 1200, 1));
                case 25 -> command.getPlay().addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 1200, 1));
                case 26 -> command.getPlay().addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 1200, 1));
                // The last case is 27, one below the bound; a new effect goes in as case 28 with
                // the bound raised to 29, or the extra case is never drawn.
                case 27 -> command.getPlay().addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 1200, 1));
            }
        }
    }
}
