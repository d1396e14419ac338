// Stand-in for Bukkit's Inventory, not the real API: slots that hold item stacks.
package org.bukkit.inventory;

public class Inventory {
    private final ItemStack[] items;

    public Inventory(int size) {
        items = new ItemStack[size];
    }

    public int getSize() {
        return items.length;
    }

    /** Keeps a copy of the stack. */
    public void setItem(int slot, ItemStack item) {
        // A null item throws here; Bukkit empties the slot.
        items[slot] = new ItemStack(item);
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("an inventory of " + items.length + " slots");
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) text.append("\n  slot ").append(slot).append(": ").append(items[slot]);
        }
        return text.toString();
    }
}
