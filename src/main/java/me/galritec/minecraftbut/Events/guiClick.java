package me.galritec.minecraftbut.Events;

import java.util.Objects;

import me.galritec.minecraftbut.Commands.command;
import me.galritec.minecraftbut.MineCraftBut;

import org.bukkit.Bukkit;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

/**
 * Toggles the Random Potion Effects mode from the GUI and stops items being taken out of it.
 */
public class guiClick implements Listener {
    @EventHandler
    public void onPlayerClick(InventoryClickEvent e){
        // Reference comparison; null before any GUI exists, which then matches clicks with no
        // clicked inventory.
        if(e.getClickedInventory() == command.getGui()){
            // Empty slots have no item; the click is still cancelled below
            ItemStack currentItem = e.getCurrentItem();
            if(currentItem != null) switch (currentItem.getType()){

                // Close Item Closes The GUI For The Player Who Clicked It
                case ARROW:
                    e.getWhoClicked().closeInventory();
                    break;

                // If RandPot (Random Potion Effects) Is Toggled -> Turn Off Fire Protection And ItemFlags And Don't Get RandPot Effects, Else Get RandPot Effects
                case POTION:
                    Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("MineCraftBut");
                    // Objects.equals treats a missing key as false, so an unset toggle turns on on
                    // first click.
                    if(Objects.equals(plugin.getConfig().get("isRpToggled"), true)){
                        // The glow enchant with hidden flags marks the mode as on.
                        ItemMeta newItemMeta = MineCraftBut.getRandPot().getItemMeta();
                        newItemMeta.removeEnchant(Enchantment.PROTECTION_FIRE);
                        newItemMeta.removeItemFlags(ItemFlag.HIDE_ENCHANTS);
                        MineCraftBut.getRandPot().setItemMeta(newItemMeta);
                        command.getGui().setItem(0, MineCraftBut.getRandPot());
                        plugin.getConfig().set("isRpToggled", false);
                    }
                    else{
                        assert MineCraftBut.getRpMeta() != null;
                        ItemMeta newItemMeta = MineCraftBut.getRandPot().getItemMeta();
                        newItemMeta.addEnchant(Enchantment.PROTECTION_FIRE, 1, true);
                        newItemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                        MineCraftBut.getRandPot().setItemMeta(newItemMeta);
                        command.getGui().setItem(0, MineCraftBut.getRandPot());
                        plugin.getConfig().set("isRpToggled", true);
                        // The on branch breaks here; the off branch simply falls to the end of the
                        // switch, as POTION is its last case.
                        break;
                    }
            }
            // Every click in the GUI is cancelled, so no item there can be moved or taken.
            e.setCancelled(true);
        }
    }
}
