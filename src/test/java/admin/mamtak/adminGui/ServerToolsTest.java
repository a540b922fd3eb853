/*
 * Drives the Server Controls (main slot 30), World Tools (31) and Chat Tools (32) menus. Each test
 * checks the world's state or the chat lines afterwards. Every test starts on the main menu, with
 * world set to Admin's world. The time, weather and difficulty buttons leave their menu open, so
 * follow-up clicks in one test hit the same menu.
 */
package admin.mamtak.adminGui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Difficulty;
import org.bukkit.World;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The Server Controls, World Tools and Chat Tools menus.
 */
class ServerToolsTest extends ServerTest {
    private World world;

    @BeforeEach
    void openMain() {
        run("Admin /admingui");
        world = player("Admin").getWorld();
    }

    @Test
    void timeDayAndNight() {
        run("Admin click 30", "Admin click 21");
        // Slot 21 sets night, time 13000, and slot 20 sets day, time 1000.
        assertEquals(13000, world.getTime());
        run("Admin click 20");
        assertEquals(1000, world.getTime());
    }

    @Test
    void weatherClearRainThunder() {
        run("Admin click 30", "Admin click 31");
        // Slot 31 gives thunder, with both storm and thundering set.
        assertTrue(world.hasStorm() && world.isThundering());
        run("Admin click 30");
        // Slot 30 gives rain: storm only.
        assertTrue(world.hasStorm() && !world.isThundering());
        run("Admin click 29");
        // Slot 29 clears both.
        assertFalse(world.hasStorm() || world.isThundering());
    }

    @Test
    void difficulty() {
        run("Admin click 30", "Admin click 40");
        // Slot 40 gives PEACEFUL and slot 43 gives HARD.
        assertEquals(Difficulty.PEACEFUL, world.getDifficulty());
        run("Admin click 43");
        assertEquals(Difficulty.HARD, world.getDifficulty());
    }

    @Test
    void broadcastTypedMessage() {
        assertTrue(run("Admin click 30", "Admin click 33", "Admin chat restart soon").contains("[Bob] [Broadcast] restart soon"));
    }

    @Test
    void killMobsByKindAfterConfirmNeverPlayers() {
        // One zombie, cow, villager and dropped item in world, plus a zombie in world_nether that
        // must survive every kill.
        run("spawn world zombie 1 64 1", "spawn world cow 2 64 2", "spawn world villager 3 64 3", "spawn world item 4 64 4", "spawn world_nether zombie 0 0 0");
        assertTrue(run("Admin click 31", "Admin click 21", "Admin click 11").contains("[Admin] Removed mobs: 1"));
        // World Tools slot 21 removed only the zombie; the cow, item, villager and both players
        // stay.
        assertTrue(run("world world").contains("entities {cow=1, item=1, player=2, villager=1}"));
        assertTrue(run("Admin click 31", "Admin click 22", "Admin click 11").contains("[Admin] Removed mobs: 1"));
        // Slots 22 and 20 each remove one more, which leaves only the item and the two players.
        assertTrue(run("Admin click 31", "Admin click 20", "Admin click 11").contains("[Admin] Removed mobs: 1"));
        assertTrue(run("world world").contains("entities {item=1, player=2}"));
        // The kills reach only the admin's world, so the nether zombie is left.
        assertTrue(run("world world_nether").contains("entities {zombie=1}"));
    }

    @Test
    void lagInfoCountsWorldEntities() {
        run("spawn world zombie 1 64 1", "spawn world item 4 64 4");
        // Two players, the zombie and the item make 4, so players are counted too.
        assertTrue(run("Admin click 31", "Admin click 24").contains("[Admin] Entities in world: 4"));
    }

    @Test
    void clearChatSendsBlankLinesToEveryone() {
        String out = run("Admin click 32", "Admin click 20");
        // Exactly 200 blank lines reach Bob.
        assertEquals(200, out.lines().filter(l -> l.equals("[Bob]  ")).count());
    }

    @Test
    void globalChatMuteBlocksOthersButNotBypass() {
        // Mia joins holding only the bypass permission, then Chat Tools slot 21 mutes chat.
        assertTrue(run("join Mia admingui.chat.bypass", "Admin click 32", "Admin click 21").contains("[Bob] Chat has been muted."));
        String out = run("Bob chat hi", "Mia chat hello");
        assertTrue(out.contains("[Bob] Chat is muted.") && !out.contains("<Bob> hi"));
        // Mia's message gets through the global mute.
        assertTrue(out.contains("[Bob] <Mia> hello"));
        // A second click on slot 21 unmutes, and Bob's chat works again.
        assertTrue(run("Admin click 21", "Bob chat hi").contains("[Admin] <Bob> hi"));
    }

    @Test
    void adminAnnounce() {
        // The announcement reaches others with an [Admin] prefix.
        assertTrue(run("Admin click 32", "Admin click 23", "Admin chat hello all").contains("[Bob] [Admin] hello all"));
    }
}
