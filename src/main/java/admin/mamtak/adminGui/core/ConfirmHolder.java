/*
 * Marks an inventory as a confirmation screen that carries one string value. getInventory returns
 * null because the holder only tags the inventory.
 */
package admin.mamtak.adminGui.core;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class ConfirmHolder implements InventoryHolder {
    private final String value;
    public ConfirmHolder(String value) { this.value = value; }
    public String value() { return value; }
    @Override public Inventory getInventory() { return null; }
}
