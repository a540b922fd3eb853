/*
 * Tests rules the menus alone cannot easily reach: the back history's cap, a prompt being replaced
 * or timing out, a tempmute running out, and the order of the chat checks. The managers are built
 * with a null plugin, so the calls tested here run without one. The last test goes through the
 * server, because the order shows only in chat.
 */
package admin.mamtak.adminGui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import admin.mamtak.adminGui.core.BackManager;
import admin.mamtak.adminGui.core.InputManager;
import admin.mamtak.adminGui.core.MenuType;
import admin.mamtak.adminGui.core.ModerationManager;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/**
 * The rules the jobs rest on: back history, prompt lifetime, tempmute expiry and chat check order.
 */
class RulesTest extends ServerTest {

    @Test
    void backHistoryKeepsTwentyNewestFirst() {
        BackManager back = new BackManager(null);
        Player admin = player("Admin");
        // 25 pushes at x 0 to 24, then one with a null world. The first pop still gives 24, so the
        // null-world push was not stored, and only the newest 20 remain, x 24 down to 5.
        for (int i = 0; i < 25; i++) back.push(admin, new Location(admin.getWorld(), i, 64, 0));
        back.push(admin, new Location(null, 99, 64, 0));
        for (int i = 24; i >= 5; i--) assertEquals(i, back.pop(admin).getX());
        assertNull(back.pop(admin));
    }

    @Test
    void promptExpiresAndNewerPromptReplacesOlder() throws InterruptedException {
        InputManager input = new InputManager(null);
        Player admin = player("Admin");
        input.requestText(admin, MenuType.MAIN, "old", "", v -> { }, 30);
        input.requestText(admin, MenuType.TP, "new", "", v -> { }, 30);
        // A second request for the same player replaces the first.
        assertEquals("new", input.getPending(admin).title());
        // A timeout of 0 ends at once; the short sleep lets the clock pass it.
        input.requestText(admin, MenuType.MAIN, "short", "", v -> { }, 0);
        Thread.sleep(5);
        assertNull(input.getPending(admin));
    }

    @Test
    void tempmuteEndsAtExpiry() {
        ModerationManager mod = new ModerationManager(null);
        // The expiry is a millisecond timestamp compared with now. Names match in any case, and 0
        // means the mute never ends.
        mod.muteName("Bob", System.currentTimeMillis() + 60_000);
        assertTrue(mod.isMuted("bob"));
        mod.muteName("Bob", System.currentTimeMillis() - 1);
        assertFalse(mod.isMuted("Bob"));
        mod.muteName("Bob", 0L);
        assertTrue(mod.isMuted("Bob"));
    }

    @Test
    void chatChecksRunPromptThenVanishThenMuteThenGlobalMute() {
        targetAndOpen("Bob", 21);
        // Admin mutes Bob, then makes himself the target and mutes himself, so both are muted.
        run("Admin click 29", "Admin chat x", "Admin click 4", "Admin chat Admin", "Admin click 29", "Admin chat x");
        // Home, then Chat Tools slot 21 turns on the global mute, and the last click leaves Admin
        // vanished.
        run("Admin click 0", "Admin click 32", "Admin click 21", "Admin click 8");
        // Bob is both muted and under the global mute, and he gets the mute message, so the mute
        // check runs before the global one.
        assertTrue(run("Bob chat hi").contains("[Bob] You are muted."));
        // Admin is vanished and muted and gets the vanish message, so the vanish check runs before
        // mute.
        assertTrue(run("Admin chat hi").contains("[Admin] You can't chat while vanished."));
        // A pending prompt still takes Admin's chat before any of those checks.
        assertTrue(run("Admin click 4", "Admin chat Bob").contains("[Admin] Target set to Bob"));
    }
}
