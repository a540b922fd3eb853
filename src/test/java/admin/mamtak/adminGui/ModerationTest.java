/*
 * Checks the freeze toggle and the inspect report in the Moderation menu, opened at main slot 24.
 * Freeze is switched on and off by the same slot 20. Its effect is measured by Bob's moves, block
 * breaks and falls, typed as server lines.
 */
package admin.mamtak.adminGui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The Moderation menu: freeze and inspect.
 */
class ModerationTest extends ServerTest {

    @Test
    void frozenPlayerCannotWalkBreakOrTakeFallDamageUntilUnfrozen() {
        targetAndOpen("Bob", 24);
        assertTrue(run("Admin click 20").contains("[Bob] You have been frozen.\n[Admin] Frozen Bob"));
        run("Bob move 5 64 5");
        // The move to 5 64 5 is refused, so frozen Bob stays at spawn, 0 64 0.
        assertEquals("world 0.0 64.0 0.0", player("Bob").getLocation().toString());
        assertTrue(run("Bob break").contains("Bob could not break the block."));
        assertTrue(run("Bob fall 4").contains("Bob took no damage."));
        assertTrue(run("Admin click 20").contains("[Bob] You have been unfrozen."));
        run("Bob move 5 64 5");
        assertEquals("world 5.0 64.0 5.0", player("Bob").getLocation().toString());
        assertTrue(run("Bob break").contains("Bob broke the block."));
        // Once unfrozen, the same 4-block fall deals 4.0 damage.
        assertTrue(run("Bob fall 4").contains("Bob took 4.0 damage."));
    }

    @Test
    void inspectShowsTargetState() {
        run("Bob move 3.5 70 -2.5", "Bob fall 6");
        targetAndOpen("Bob", 24);
        // A 6-block fall takes 20 health down to 14.0. The z of -2.5 is floored, so it shows -3,
        // not -2.
        assertTrue(run("Admin click 21").contains("[Admin] Inspect Bob HP=14.0/20.0 Food=20 GM=SURVIVAL XYZ=3,70,-3"));
    }
}
