/*
 * Drives the Inventory menu through typed server lines, then reads Bob's real inventory and ender
 * chest to see what each button did. Every test starts from the same state: a diamond sword in
 * Bob's slot 0, a book in slot 3 of his ender chest, and Admin on the Inventory menu with Bob as
 * target. The view buttons show Bob's items but take nothing on a click. The edit buttons change
 * Bob's items as the clicks happen.
 */
package admin.mamtak.adminGui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The Inventory menu: viewing and editing the target's inventory and ender chest.
 */
class InventoryTest extends ServerTest {

    @BeforeEach
    void giveBobItems() {
        // The given sword lands in Bob's slot 0, the slot the tests later click and check.
        run("give Bob DIAMOND_SWORD");
        // Slot 3 is the ender chest slot that the view, edit and clear tests all look at.
        player("Bob").getEnderChest().setItem(3, new ItemStack(Material.BOOK));
        // Main-menu slot 23 opens the Inventory menu, matching the title list in MenuTest.
        targetAndOpen("Bob", 23);
    }

    @Test
    void viewInventoryIsReadOnly() {
        String view = run("Admin click 20", "look Admin");
        assertTrue(view.contains("looks at: Inv: Bob") && view.contains("0 DIAMOND_SWORD x1"));
        // A click on slot 0 of the read-only view must leave Admin's cursor empty and the sword
        // still in Bob's slot 0.
        run("Admin click 0");
        assertNull(player("Admin").getItemOnCursor());
        assertEquals(Material.DIAMOND_SWORD, player("Bob").getInventory().getItem(0).getType());
    }

    @Test
    void editInventoryReachesTargetAndSavesOnClose() {
        assertTrue(run("Admin click 21").contains("[Admin] Editing inventory of Bob (live)"));
        // Slot 0 picks the sword up and slot 47 puts it down in Bob's chestplate slot, and both
        // checks run before any close, so the edit reaches Bob live.
        run("Admin click 0", "Admin click 47");
        assertNull(player("Bob").getInventory().getItem(0));
        assertEquals(Material.DIAMOND_SWORD, player("Bob").getInventory().getChestplate().getType());
        assertTrue(run("Admin close").contains("[Admin] Saved inventory edits to Bob"));
    }

    @Test
    void editorKeepsItemsTheTargetGainedMeanwhile() {
        // Bob gains golden apples while the editor is open. They land in slot 1, and closing the
        // editor must keep them rather than write back the editor's older contents.
        run("Admin click 21", "give Bob GOLDEN_APPLE 5", "Admin click 0", "Admin click 47", "Admin close");
        assertEquals(Material.GOLDEN_APPLE, player("Bob").getInventory().getItem(1).getType());
        assertEquals(Material.DIAMOND_SWORD, player("Bob").getInventory().getChestplate().getType());
    }

    @Test
    void viewEnderChestIsReadOnly() {
        String view = run("Admin click 22", "look Admin");
        assertTrue(view.contains("looks at: EC: Bob") && view.contains("3 BOOK x1"));
        run("Admin click 3");
        assertNull(player("Admin").getItemOnCursor());
    }

    @Test
    void editEnderChestChangesTargetDirectly() {
        // Slot 3 picks the book up and slot 5 puts it down, so the book moves in Bob's ender chest
        // with no close needed.
        run("Admin click 23", "Admin click 3", "Admin click 5");
        assertNull(player("Bob").getEnderChest().getItem(3));
        assertEquals(Material.BOOK, player("Bob").getEnderChest().getItem(5).getType());
    }

    @Test
    void clearEnderChestAfterConfirm() {
        // Slot 25 first opens a confirm screen, and its slot 11 accepts, as in the other confirm
        // tests.
        assertTrue(run("Admin click 25", "Admin click 11").contains("[Admin] Cleared EnderChest of Bob"));
        assertNull(player("Bob").getEnderChest().getItem(3));
    }
}
