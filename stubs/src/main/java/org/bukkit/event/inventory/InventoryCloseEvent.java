package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;

/**
 * Stand-in for the Paper API's InventoryCloseEvent, fired after the inventory is closed.
 */
public class InventoryCloseEvent extends InventoryEvent {
    public InventoryCloseEvent(HumanEntity who, Inventory inventory) { super(who, inventory); }
    public HumanEntity getPlayer() { return who; }
}
