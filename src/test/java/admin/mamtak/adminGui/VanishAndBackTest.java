/*
 * Covers the vanish toggle at main slot 8 and the back teleport at main slot 3. Vanish is checked
 * through who the other players see, chat, and private messages. Back is checked through Admin's x
 * after a teleport and after a death.
 */
package admin.mamtak.adminGui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Vanish, private messages to a vanished player, and Back (Teleport).
 */
class VanishAndBackTest extends ServerTest {

    @Test
    void vanishHidesFromPlayersNowAndLaterAndBlocksChat() {
        String on = run("Admin /admingui", "Admin click 8");
        // Turning vanish on also shows an action bar reminder.
        assertTrue(on.contains("[Admin] Vanish enabled.") && on.contains("[Admin] action bar: You are VANISHED"));
        // Carl joins after the vanish and still does not see Admin, so hiding covers later joins
        // too.
        run("join Carl");
        assertFalse(run("show Bob").contains("Admin"));
        assertFalse(run("show Carl").contains("Admin"));
        String chat = run("Admin chat hi");
        assertTrue(chat.contains("[Admin] You can't chat while vanished."));
        assertFalse(chat.contains("<Admin> hi"));
        assertTrue(run("Admin click 8").contains("[Admin] Vanish disabled."));
        assertTrue(run("show Bob").contains("sees: Admin"));
        // Once vanish is off, waiting 40 brings no more action bar lines.
        assertFalse(run("wait 40").contains("action bar"));
    }

    @Test
    void vanishNeedsItsPermission() {
        // Mod opens the menu with admingui.use alone but lacks the vanish permission, so he stays
        // visible.
        assertTrue(run("join Mod admingui.use", "Mod /admingui", "Mod click 8").contains("[Mod] No permission."));
        assertTrue(run("show Bob").contains("sees: Admin Mod"));
    }

    @Test
    void privateMessageToVanishedPlayerFindsNoOne() {
        run("Admin /admingui", "Admin click 8");
        String msg = run("Bob /msg Admin hi", "Bob /tell admin hi");
        // Both /msg and /tell, with the name in either case, answer as if the vanished Admin were
        // offline.
        assertEquals("[Bob] No player was found.\n[Bob] No player was found.", msg);
        // After unvanish, /w reaches Admin again.
        assertTrue(run("Admin click 8", "Bob /w Admin hi").contains("[Admin] Bob whispers to you: hi"));
    }

    @Test
    void backTeleportReturnsBeforeLastTeleportAndToDeathSpot() {
        assertTrue(run("Admin /admingui", "Admin click 3").contains("[Admin] No back location saved."));
        // Admin moves to x 10 and then teleports to spawn, which saves x 10 as the back spot.
        run("Admin move 10 64 10", "Admin click 22", "Admin click 22");
        assertEquals(0, player("Admin").getLocation().getX());
        assertTrue(run("Admin click 3").contains("[Admin] Teleported back."));
        assertEquals(10, player("Admin").getLocation().getX());
        // A 30-block fall kills Admin, who respawns at x 0. Back then returns to the death spot at
        // x 5.
        run("Admin move 5 64 5", "Admin fall 30");
        assertEquals(0, player("Admin").getLocation().getX());
        run("Admin click 3");
        assertEquals(5, player("Admin").getLocation().getX());
    }
}
