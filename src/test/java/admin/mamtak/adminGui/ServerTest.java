package admin.mamtak.adminGui;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;

import standin.StandInServer;

/**
 * Base of the job tests: a fresh stand-in server with the plug-in loaded from plugin.yml, an op
 * named Admin and a player named Bob, driven by the server's typed lines.
 */
abstract class ServerTest {
    private final List<String> out = new ArrayList<>();
    private StandInServer server;

    @BeforeEach
    void start() throws Exception {
        server = new StandInServer(out::add);
        run("join Admin op", "join Bob");
    }

    /** Runs the lines and returns what they printed, a line each. */
    String run(String... lines) {
        int from = out.size();
        for (String line : lines) server.line(line);
        return String.join("\n", out.subList(from, out.size()));
    }

    /** Picks the target by the chat prompt on the main menu, then opens the menu in menuSlot. */
    String targetAndOpen(String name, int menuSlot) {
        return run("Admin /admingui", "Admin click 4", "Admin chat " + name, "Admin click " + menuSlot);
    }

    Player player(String name) { return Bukkit.getPlayerExact(name); }
}
