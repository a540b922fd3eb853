/*
 * Marker holder with no data; only its type identifies the inventory.
 */
package admin.mamtak.adminGui.core;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class ViewHolder implements InventoryHolder {
    @Override
    public Inventory getInventory() { return null; }
}
