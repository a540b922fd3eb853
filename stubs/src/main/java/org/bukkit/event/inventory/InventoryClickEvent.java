package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for the Paper API's InventoryClickEvent: a click on one slot of the open inventory or
 * of the player's own.
 */
public class InventoryClickEvent extends InventoryEvent {
    private final Inventory clicked;
    private final int slot;

    public InventoryClickEvent(HumanEntity who, Inventory top, Inventory clicked, int slot) { super(who, top); this.clicked = clicked; this.slot = slot; }

    public HumanEntity getWhoClicked() { return who; }
    public Inventory getClickedInventory() { return clicked; }
    public int getSlot() { return slot; }
    public ItemStack getCurrentItem() { return clicked.getItem(slot); }
}
