package admin.mamtak.adminGui.core;

import java.util.UUID;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * Marks an inventory as an editor for the player with targetUuid.
 */
public class EditorHolder implements InventoryHolder {
    private final UUID targetUuid;
    public EditorHolder(UUID targetUuid) { this.targetUuid = targetUuid; }
    public UUID targetUuid() { return targetUuid; }
    @Override public Inventory getInventory() { return null; }
}
