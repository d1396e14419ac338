package me.galritec.minecraftbut;

import java.util.ArrayList;
import java.util.Objects;

import me.galritec.minecraftbut.Commands.command;
import me.galritec.minecraftbut.Events.guiClick;
import me.galritec.minecraftbut.TabComplete.commandTabComplete;
import me.galritec.minecraftbut.Tasks.GiveEffect;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. Builds the shared Random Potion Effects item, starts the effect timer, wires
 * the mcb command and registers the GUI click listener.
 */
public final class MineCraftBut extends JavaPlugin {

    private static ItemStack randPot;
    private static ItemMeta rpMeta;

    @Override
    public void onEnable() {
        // Create ItemStack Potion And Initialize ItemMeta For RandPot (Random Potion Effects)
        randPot = new ItemStack(Material.POTION);
        rpMeta = randPot.getItemMeta();
        // Assert only runs with -ea; without it a null meta would fail on the next line instead.
        assert rpMeta != null;

        // Setting ItemMeta Name And Lore For RandPot (Random Potion Effects)
        rpMeta.setDisplayName(ChatColor.GOLD + "Random Potion Effects");
        ArrayList<String> rpLore = new ArrayList<>();
        rpLore.add(ChatColor.GREEN + "Minecraft But You Get Random Potion Effects every 1 minute");
        rpLore.add(" ");
        rpLore.add(ChatColor.RED + "Note: The effect may also be negative");
        rpMeta.setLore(rpLore);

        // If Enchanted And Flags Set -> Turn Off Fire Protection And ItemFlags
        if(rpMeta.hasEnchant(Enchantment.PROTECTION_FIRE) && rpMeta.hasItemFlag(ItemFlag.HIDE_ENCHANTS)){
            rpMeta.removeEnchant(Enchantment.PROTECTION_FIRE);
            rpMeta.removeItemFlags(ItemFlag.HIDE_ENCHANTS);
        }

        // Set All Changes To ItemStack -> Runs Task Every 1 Minute - > Set PluginCommand To Custom Executor And Tab Complete Class
        randPot.setItemMeta(rpMeta);
        // 1200 ticks is one minute at 20 ticks per second; delay 0 runs the first check at once,
        // while the toggle is still off.
        new GiveEffect(this).runTaskTimer(this, 0, 1200);
        Objects.requireNonNull(getCommand("mcb")).setExecutor(new command());
        Objects.requireNonNull(getCommand("mcb")).setTabCompleter(new commandTabComplete());

        //Sets isRpToggled To False, Adds Config Defaults, And Saves Config File
        getServer().getPluginManager().registerEvents(new guiClick(), this);
        Plugin plugin = getServer().getPluginManager().getPlugin("MineCraftBut");
        assert plugin != null;
        // Every enable resets the toggle to off before defaults are saved, so the potion mode
        // never survives a restart as on.
        plugin.getConfig().set("isRpToggled", false);
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();

        // Opening Prompt
        System.out.println(ChatColor.GREEN + "The Plugin Has Started");
    }

    // Method For Plugin 1st Party Classes To Fetch Data From RandPot Potion ItemStack
    public static ItemStack getRandPot(){
        // Null until onEnable has run; callers share and mutate this one stack, and the GUI is
        // handed it again after each toggle, as an inventory keeps a copy.
        return randPot;
    }

    // Method For Plugin 1st Party Classes To Fetch Data From RandPot Potion ItemMeta
    public static ItemMeta getRpMeta() {
        // This meta is the startup copy; later toggles write fresh metas to the stack and never
        // update it.
        return rpMeta;
    }
}
