package admin.mamtak.adminGui.core;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

/**
 * Builds menu buttons and the filler behind them. Only static helpers, never instantiated.
 */
public final class GuiUtil {
    private GuiUtil() {}

    /**
     * The action and value travel in the item's data container, where PlayerListener.onClick reads
     * them back. A null value stores no value key, so the click reads null for it.
     */
    public static ItemStack btn(NamespacedKey actionKey, NamespacedKey valueKey, Material material, String name, List<String> lore, String action, String value) {
        ItemStack it = new ItemStack(material);
        ItemMeta meta = it.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(lore);
        meta.getPersistentDataContainer().set(actionKey, PersistentDataType.STRING, action);
        if (value != null) meta.getPersistentDataContainer().set(valueKey, PersistentDataType.STRING, value);
        it.setItemMeta(meta);
        return it;
    }

    /** Fills all 54 slots of a menu. */
    public static void paint(Inventory inv) { fill(inv, 54); }

    /** Fills all 27 slots of a confirm or time-picker screen. */
    public static void paintSmall(Inventory inv) { fill(inv, 27); }

    private static void fill(Inventory inv, int size) {
        // The pane has a blank name so it shows no tooltip, and no action so onClick ignores it.
        ItemStack pane = new ItemStack(Material.GRAY_STAINED_GLASS_PANE);
        ItemMeta meta = pane.getItemMeta();
        meta.setDisplayName(" ");
        pane.setItemMeta(meta);
        for (int i = 0; i < size; i++) inv.setItem(i, pane);
    }
}
