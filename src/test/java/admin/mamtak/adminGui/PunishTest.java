/*
 * Runs each button of the Punishments menu, opened at main slot 21, against Bob. Reasons are typed
 * at a chat prompt, timed punishments go through a time picker first, and ban and unban wait on a
 * confirm screen. The results are checked through Bob's join attempts and his chat.
 */
package admin.mamtak.adminGui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The Punishments menu: kick, ban, tempban, unban, mute, tempmute, unmute and warn.
 */
class PunishTest extends ServerTest {

    @Test
    void kickWithTypedReason() {
        targetAndOpen("Bob", 21);
        String out = run("Admin click 20", "Admin chat griefing");
        assertTrue(out.contains("[Admin] title: Kick Reason"));
        assertTrue(out.contains("Bob was kicked: griefing") && out.contains("[Admin] Kicked Bob"));
        // A kicked player is gone from the online players, so the lookup gives null.
        assertNull(player("Bob"));
    }

    @Test
    void banAfterConfirmKicksAndKeepsOutUntilUnban() {
        targetAndOpen("Bob", 21);
        // Ban asks for the reason first and shows the confirm screen only afterwards.
        assertTrue(run("Admin click 21", "Admin chat hacking", "look Admin").contains("looks at: Confirm"));
        assertTrue(run("Admin click 11").contains("Bob was kicked: hacking"));
        // The ban holds: a rejoin is refused with the typed reason.
        assertTrue(run("join Bob").contains("Bob can't join: hacking"));
        // Slot 23 unbans, also behind the confirm at slot 11.
        assertTrue(run("Admin click 21", "Admin click 23", "Admin click 11").contains("[Admin] Unbanned Bob"));
        assertTrue(run("join Bob").contains("Bob joined."));
    }

    @Test
    void tempbanThroughTimePickerAndReason() {
        targetAndOpen("Bob", 21);
        // The picker button stores its duration in milliseconds: 5 minutes is 5 × 60 × 1000 =
        // 300000.
        assertTrue(run("Admin click 22", "look Admin").contains("10 CLOCK x1 \"5 minutes\" action=PICK_TIME value=300000"));
        String out = run("Admin click 10", "Admin chat afk");
        assertTrue(out.contains("Bob was kicked: afk") && out.contains("[Admin] Tempbanned Bob"));
        assertTrue(run("join Bob").contains("Bob can't join: afk"));
    }

    @Test
    void muteBlocksChatUntilUnmute() {
        targetAndOpen("Bob", 21);
        assertTrue(run("Admin click 29", "Admin chat spam").contains("[Admin] Muted Bob"));
        String muted = run("Bob chat hi");
        assertTrue(muted.contains("[Bob] You are muted."));
        // The muted line must reach no one.
        assertFalse(muted.contains("<Bob> hi"));
        assertTrue(run("Admin click 31").contains("[Admin] Unmuted Bob"));
        assertTrue(run("Bob chat hi").contains("[Admin] <Bob> hi"));
    }

    @Test
    void tempmuteThroughTimePicker() {
        targetAndOpen("Bob", 21);
        // Slot 12 picks a duration this test does not check; it only checks that the mute takes
        // effect.
        assertTrue(run("Admin click 30", "Admin click 12", "Admin chat spam").contains("[Admin] Tempmuted Bob"));
        assertTrue(run("Bob chat hi").contains("[Bob] You are muted."));
    }

    @Test
    void warnSendsTheReasonToTarget() {
        targetAndOpen("Bob", 21);
        String out = run("Admin click 32", "Admin chat be nice");
        assertTrue(out.contains("[Bob] Warning: be nice") && out.contains("[Admin] Warned Bob"));
    }
}
