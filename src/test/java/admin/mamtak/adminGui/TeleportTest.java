/*
 * Checks the Teleport menu, opened at main slot 22: Admin to the target, the target to Admin,
 * Admin to spawn, and Admin to typed coordinates. Each position is compared as the location's text
 * of world name and x, y, z.
 */
package admin.mamtak.adminGui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The Teleport menu.
 */
class TeleportTest extends ServerTest {

    @Test
    void teleportToTarget() {
        run("Bob move 50 70 50");
        targetAndOpen("Bob", 22);
        run("Admin click 20");
        assertEquals("world 50.0 70.0 50.0", player("Admin").getLocation().toString());
    }

    @Test
    void teleportTargetToYou() {
        run("Admin move 7 64 7");
        targetAndOpen("Bob", 22);
        assertTrue(run("Admin click 21").contains("[Admin] Teleported Bob to you."));
        // Bob ends up exactly at Admin's point, 7 64 7.
        assertEquals("world 7.0 64.0 7.0", player("Bob").getLocation().toString());
    }

    @Test
    void teleportToSpawn() {
        // Teleport slot 22 goes to spawn, 0 64 0.
        run("Admin move 7 64 7", "Admin /admingui", "Admin click 22", "Admin click 22");
        assertEquals("world 0.0 64.0 0.0", player("Admin").getLocation().toString());
    }

    @Test
    void teleportToTypedCoordinatesInThisOrANamedWorld() {
        // Slot 23 asks for coordinates. With no world name typed, the player stays in the world
        // they are in.
        run("Admin /admingui", "Admin click 22", "Admin click 23", "Admin chat 100 65 -20");
        assertEquals("world 100.0 65.0 -20.0", player("Admin").getLocation().toString());
        // A fourth word names the world, here world_nether.
        run("Admin click 23", "Admin chat 1 2 3 world_nether");
        assertEquals("world_nether 1.0 2.0 3.0", player("Admin").getLocation().toString());
        assertTrue(run("Admin click 23", "Admin chat 1 2").contains("[Admin] Use: x y z [world]"));
        assertTrue(run("Admin click 23", "Admin chat 1 y 3").contains("[Admin] Invalid numbers."));
        assertTrue(run("Admin click 23", "Admin chat 1 2 3 nowhere").contains("[Admin] World not found."));
        // Too few numbers, a word that is not a number, or an unknown world each give an error,
        // and Admin stays at 1 2 3 in world_nether.
        assertEquals("world_nether 1.0 2.0 3.0", player("Admin").getLocation().toString());
    }
}
