// Stand-in for Bukkit's ItemStack, not the real API: a type and the meta it keeps.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) {
        this.type = type;
    }

    public ItemStack(ItemStack stack) {
        this(stack.type);
        meta = stack.getItemMeta();
    }

    public Material getType() {
        return type;
    }

    /** A copy: changes to it show on the stack only once it is set back. */
    public ItemMeta getItemMeta() {
        return meta.clone();
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta.clone();
    }

    @Override
    public String toString() {
        return type + " " + meta;
    }
}
