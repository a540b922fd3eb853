/*
 * Tags an inventory with a mode string so code receiving that inventory can read back the mode;
 * getInventory returns null.
 */
package admin.mamtak.adminGui.core;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class TimeHolder implements InventoryHolder {
    private final String mode;
    public TimeHolder(String mode) { this.mode = mode; }
    public String mode() { return mode; }
    @Override public Inventory getInventory() { return null; }
}
