// Stand-in for Bukkit's Player, not the real API: keeps what happens to the player and prints it on the console.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender {
    private final String name;
    private final List<String> messages = new ArrayList<>();
    private final List<PotionEffect> effects = new ArrayList<>();
    private Inventory openInventory;

    public Player(String name) {
        this.name = name;
    }

    public Player getPlayer() {
        return this;
    }

    public String getDisplayName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(name + " is sent: " + message);
    }

    public List<String> getMessages() {
        return messages;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        System.out.println(name + " opens " + inventory);
    }

    public void closeInventory() {
        openInventory = null;
        System.out.println(name + " closes the inventory");
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        System.out.println(name + " gets " + effect);
        return effects.add(effect);
    }

    /**
     * Every effect ever added, in order, none expiring or replaced, unlike Bukkit, which lists
     * only active effects, one per type.
     */
    public List<PotionEffect> getActivePotionEffects() {
        return effects;
    }
}
