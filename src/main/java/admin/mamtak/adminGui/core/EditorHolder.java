package admin.mamtak.adminGui.core;

import java.util.UUID;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

/**
 * Marks an inventory as an editor for the player with targetUuid.
 */
public class EditorHolder implements InventoryHolder {
    private final UUID targetUuid;
    // Copies of the editor's items as of the last sync with the target, so a sync can tell the
    // admin's edits from slots the target changed meanwhile.
    private final ItemStack[] synced = new ItemStack[54];
    public EditorHolder(UUID targetUuid) { this.targetUuid = targetUuid; }
    public UUID targetUuid() { return targetUuid; }
    public ItemStack[] synced() { return synced; }

    /** Copies are kept because the live items in a slot change in place as they are moved. */
    public void remember(Inventory editor) {
        for (int i = 0; i < synced.length; i++) synced[i] = editor.getItem(i) == null ? null : editor.getItem(i).clone();
    }
    @Override public Inventory getInventory() { return null; }
}
