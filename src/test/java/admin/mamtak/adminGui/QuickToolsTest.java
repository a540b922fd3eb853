/*
 * Checks the Target & Quick menu, opened at main slot 20: heal, feed, fly for the target and for
 * self, and clearing the target's inventory behind a confirm. Target buttons refuse to act until a
 * target is picked, and again when the picked player is not online.
 */
package admin.mamtak.adminGui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The Target & Quick menu: heal, feed, fly and clearing the target's inventory.
 */
class QuickToolsTest extends ServerTest {

    @Test
    void targetToolsNeedAPickedOnlineTarget() {
        // The second click 20 is heal, pressed with no target picked.
        assertTrue(run("Admin /admingui", "Admin click 20", "Admin click 20").contains("[Admin] Pick a player first."));
        // An unknown name is still accepted as the target; it fails only when a button uses it.
        run("Admin click 4", "Admin chat Nobody");
        assertTrue(run("Admin click 20").contains("[Admin] Target not online."));
    }

    @Test
    void healTarget() {
        // A 17-block fall leaves Bob hurt but alive, and his food is set low, so heal must bring
        // both back to 20.
        run("Bob fall 17");
        player("Bob").setFoodLevel(2);
        targetAndOpen("Bob", 20);
        assertTrue(run("Admin click 20").contains("[Admin] Healed Bob"));
        assertEquals(20, player("Bob").getHealth());
        assertEquals(20, player("Bob").getFoodLevel());
    }

    @Test
    void feedTarget() {
        player("Bob").setFoodLevel(2);
        targetAndOpen("Bob", 20);
        assertTrue(run("Admin click 21").contains("[Admin] Fed Bob"));
        assertEquals(20, player("Bob").getFoodLevel());
        // Feed fills saturation to 20 as well as food.
        assertEquals(20, player("Bob").getSaturation());
    }

    @Test
    void toggleFlyForTargetAndSelf() {
        targetAndOpen("Bob", 20);
        assertTrue(run("Admin click 23").contains("[Bob] Fly enabled.\n[Admin] Toggled fly for Bob"));
        assertTrue(player("Bob").getAllowFlight());
        // Bob is put in the air so that the next toggle must both remove the fly permission and
        // stop the flight.
        player("Bob").setFlying(true);
        run("Admin click 23");
        assertFalse(player("Bob").getAllowFlight() || player("Bob").isFlying());
        assertTrue(run("Admin click 24").contains("[Admin] Fly enabled."));
        assertTrue(player("Admin").getAllowFlight());
    }

    @Test
    void clearTargetInventoryOnlyAfterConfirm() {
        run("give Bob DIAMOND_SWORD");
        targetAndOpen("Bob", 20);
        assertTrue(run("Admin click 22", "look Admin").contains("looks at: Confirm"));
        // Slot 15 of the confirm screen cancels and returns to the main menu, and the sword stays.
        assertTrue(run("Admin click 15", "look Admin").contains("looks at: AdminGUI"));
        assertNotNull(player("Bob").getInventory().getItem(0));
        // Cancel left the main menu open, so main slot 20 is clicked again before clear and
        // confirm.
        assertTrue(run("Admin click 20", "Admin click 22", "Admin click 11").contains("[Admin] Cleared inventory of Bob"));
        assertNull(player("Bob").getInventory().getItem(0));
    }
}
