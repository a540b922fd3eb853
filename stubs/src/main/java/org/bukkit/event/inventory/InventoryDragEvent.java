package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;

/**
 * Stand-in for the Paper API's InventoryDragEvent.
 */
public class InventoryDragEvent extends InventoryEvent {
    public InventoryDragEvent(HumanEntity who, Inventory top) { super(who, top); }
    public HumanEntity getWhoClicked() { return who; }
}
