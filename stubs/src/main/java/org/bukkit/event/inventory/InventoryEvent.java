package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

/**
 * Stand-in for the Paper API's InventoryEvent: who acted and the open (top) inventory.
 */
public abstract class InventoryEvent extends Event {
    protected final HumanEntity who;
    private final Inventory inventory;

    protected InventoryEvent(HumanEntity who, Inventory inventory) { this.who = who; this.inventory = inventory; }

    public Inventory getInventory() { return inventory; }
}
