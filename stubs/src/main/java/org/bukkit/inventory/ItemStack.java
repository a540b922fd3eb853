package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Stand-in for the Paper API's ItemStack: a material, an amount and optional meta.
 */
public class ItemStack {
    private final Material type;
    private final int amount;
    private ItemMeta meta;

    public ItemStack(Material type) { this(type, 1); }
    public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }

    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public boolean hasItemMeta() { return meta != null; }
    /** As in the real API, changes to a new meta count only once it is set back. */
    public ItemMeta getItemMeta() { return meta == null ? new ItemMeta() : meta; }
    public void setItemMeta(ItemMeta meta) { this.meta = meta; }

    /** The copy shares the meta, which the plug-in only ever replaces, never changes in place. */
    @Override public ItemStack clone() { ItemStack copy = new ItemStack(type, amount); copy.meta = meta; return copy; }
    @Override public boolean equals(Object o) { return o instanceof ItemStack i && i.type == type && i.amount == amount && Objects.equals(i.meta, meta); }
    @Override public int hashCode() { return Objects.hash(type, amount); }
}
