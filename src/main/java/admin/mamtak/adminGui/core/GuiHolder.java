/*
 * Tags a menu inventory with the MenuType it shows, so the type can be read back from the
 * inventory's holder. It owns no inventory itself.
 */
package admin.mamtak.adminGui.core;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class GuiHolder implements InventoryHolder {
    private final MenuType type;
    public GuiHolder(MenuType type) { this.type = type; }
    public MenuType getType() { return type; }
    @Override public Inventory getInventory() { return null; }
}
