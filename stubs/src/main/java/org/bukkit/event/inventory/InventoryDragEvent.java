/*
 * Unlike Paper's event, this one gives only who dragged and the raw slots, with no cursor, new
 * items or drag type.
 */
package org.bukkit.event.inventory;

import java.util.Set;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;

/**
 * Stand-in for the Paper API's InventoryDragEvent.
 */
public class InventoryDragEvent extends InventoryEvent {
    private final Set<Integer> rawSlots;

    public InventoryDragEvent(HumanEntity who, Inventory top, Set<Integer> rawSlots) { super(who, top); this.rawSlots = rawSlots; }
    public Set<Integer> getRawSlots() { return rawSlots; }
    public HumanEntity getWhoClicked() { return who; }
}
