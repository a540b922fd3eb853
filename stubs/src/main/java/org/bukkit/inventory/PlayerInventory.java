package org.bukkit.inventory;

import java.util.Arrays;

/**
 * Stand-in for the Paper API's PlayerInventory: 36 storage slots, then boots, leggings,
 * chestplate and helmet in 36 to 39, then the off hand in 40.
 */
public class PlayerInventory extends Inventory {
    public PlayerInventory() { super(null, 41, "Inventory"); }

    public ItemStack[] getStorageContents() { return Arrays.copyOf(getContents(), 36); }
    public void setStorageContents(ItemStack[] items) { for (int i = 0; i < 36; i++) setItem(i, items[i]); }
    public ItemStack getBoots() { return getItem(36); }
    public void setBoots(ItemStack item) { setItem(36, item); }
    public ItemStack getLeggings() { return getItem(37); }
    public void setLeggings(ItemStack item) { setItem(37, item); }
    public ItemStack getChestplate() { return getItem(38); }
    public void setChestplate(ItemStack item) { setItem(38, item); }
    public ItemStack getHelmet() { return getItem(39); }
    public void setHelmet(ItemStack item) { setItem(39, item); }
    public ItemStack getItemInOffHand() { return getItem(40); }
    public void setItemInOffHand(ItemStack item) { setItem(40, item); }
}
