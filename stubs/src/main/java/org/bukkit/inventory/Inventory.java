package org.bukkit.inventory;

import java.util.Arrays;

/**
 * Stand-in for the Paper API's Inventory: items by slot, in memory.
 */
public class Inventory {
    private final InventoryHolder holder;
    private final String title;
    private final ItemStack[] items;

    public Inventory(InventoryHolder holder, int size, String title) { this.holder = holder; this.title = title; this.items = new ItemStack[size]; }

    public InventoryHolder getHolder() { return holder; }
    /** Stand-in only: the real API keeps the title on the view. */
    public String getTitle() { return title; }
    public int getSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack item) { items[slot] = item; }
    public ItemStack[] getContents() { return items.clone(); }
    public void clear() { Arrays.fill(items, null); }

    /** Slots past the end of a shorter array are emptied. */
    public void setContents(ItemStack[] contents) {
        for (int i = 0; i < items.length; i++) items[i] = i < contents.length ? contents[i] : null;
    }
}
