/*
 * Checks that /admingui opens the main menu only for a player with permission, and never from the
 * console. Each main button must lead to its own menu, and Back must retrace the menus in the
 * order they were opened. The target is set through a chat prompt. Menu contents are read from the
 * look output, which lists slot, material, count, name and the stored action and value.
 */
package admin.mamtak.adminGui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Start, menu navigation and picking a target.
 */
class MenuTest extends ServerTest {

    @Test
    void adminguiOpensMainMenuOnlyForPlayersWithPermission() {
        String menu = run("Admin /admingui", "look Admin");
        assertTrue(menu.contains("looks at: AdminGUI"));
        assertTrue(menu.contains("4 PAPER x1 \"Target: None\" action=PICK_TARGET"));
        assertTrue(menu.contains("20 COMPASS x1 \"Target & Quick\" action=OPEN value=TARGET_QUICK"));
        assertTrue(menu.contains("49 BARRIER x1 \"Back\" action=BACK"));
        // Bob joined without op or the permission, so the command is refused and no inventory
        // opens.
        assertTrue(run("Bob /admingui", "look Bob").contains("[Bob] You do not have permission to use this command.\nBob has no inventory open."));
        assertTrue(run("console /admingui").contains("[console] Only players can use this command."));
    }

    @Test
    void eachMainButtonOpensItsMenuAndHomeReturns() {
        // The slots pair with the titles index by index, and slot 0 of every submenu leads back to
        // the main menu.
        int[] slots = {20, 21, 22, 23, 24, 30, 31, 32};
        String[] titles = {"Target & Quick", "Punishments", "Teleport", "Inventory", "Moderation", "Server Controls", "World Tools", "Chat Tools"};
        run("Admin /admingui");
        for (int i = 0; i < slots.length; i++) {
            assertTrue(run("Admin click " + slots[i], "look Admin").contains("looks at: " + titles[i]));
            assertTrue(run("Admin click 0", "look Admin").contains("looks at: AdminGUI"));
        }
    }

    @Test
    void backWalksThroughOpenedMenusThenCloses() {
        // Opens Teleport, goes home, then opens Moderation, leaving a history of main, Teleport,
        // main behind the current menu.
        run("Admin /admingui", "Admin click 22", "Admin click 0", "Admin click 24");
        // Each Back steps back once: Moderation to main, main to Teleport, Teleport to main, and
        // Back on main with nothing left closes the inventory.
        assertTrue(run("Admin click 49", "look Admin").contains("looks at: AdminGUI"));
        assertTrue(run("Admin click 49", "look Admin").contains("looks at: Teleport"));
        assertTrue(run("Admin click 49", "look Admin").contains("looks at: AdminGUI"));
        assertTrue(run("Admin click 49", "look Admin").contains("Admin has no inventory open."));
    }

    @Test
    void targetIsPickedByChatPromptAndCleared() {
        // The name is typed with spaces around and inside it and still resolves to Bob. The prompt
        // consumes the chat line, so no <Admin> message is broadcast.
        String picked = run("Admin /admingui", "Admin click 4", "Admin chat  Bo b ", "look Admin");
        assertTrue(picked.contains("[Admin] title: Pick Player / Type a name (or cancel)"));
        assertTrue(picked.contains("[Admin] Target set to Bob"));
        assertTrue(picked.contains("\"Target: Bob\""));
        assertFalse(picked.contains("<Admin>"));
        // CANCEL in capitals still cancels, and the earlier target stays.
        String cancelled = run("Admin click 4", "Admin chat CANCEL", "look Admin");
        assertTrue(cancelled.contains("[Admin] Cancelled.") && cancelled.contains("\"Target: Bob\""));
        // An empty reply is rejected as an invalid name.
        assertTrue(run("Admin click 4", "Admin chat ", "look Admin").contains("[Admin] Invalid name."));
        // Slot 5 clears the target, and the paper in slot 4 goes back to None.
        assertTrue(run("Admin click 5", "look Admin").contains("[Admin] Target cleared.") && run("look Admin").contains("\"Target: None\""));
    }
}
