/*
 * Captures one chat line as a text answer. requestText stores a prompt per player with a deadline,
 * closes their inventory and shows a title. The chat listener then fetches it with getPending,
 * clears it, and passes the message to onValue or reopens returnMenu. Each player has at most one
 * prompt, and a new request replaces the old one. Expired prompts are dropped lazily, on lookup.
 */
package admin.mamtak.adminGui.core;

import admin.mamtak.adminGui.AdminGui;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import org.bukkit.entity.Player;

public class InputManager {
    private final AdminGui plugin;

    /**
     * returnMenu is reopened when the reply is "cancel". expiresAtMs is an absolute
     * System.currentTimeMillis deadline.
     */
    public record PendingInput(MenuType returnMenu, String title, String subtitle, Consumer<String> onValue, long expiresAtMs) {}

    // Synchronized because prompts are answered and expired on the async chat thread.
    private final Map<UUID, PendingInput> pending = Collections.synchronizedMap(new HashMap<>());

    public InputManager(AdminGui plugin) {
        this.plugin = plugin;
    }

    public void requestText(Player player, MenuType returnMenu, String title, String subtitle, Consumer<String> onValue, int timeoutSeconds) {
        // 1000L makes the product a long; for example, 30 seconds adds 30000 ms.
        long expires = System.currentTimeMillis() + timeoutSeconds * 1000L;
        pending.put(player.getUniqueId(), new PendingInput(returnMenu, title, subtitle, onValue, expires));
        player.closeInventory();
        // Timings are in ticks: no fade-in, 60 ticks (3 s) on screen, then a 10-tick fade-out.
        player.sendTitle(title, subtitle, 0, 60, 10);
    }

    public PendingInput getPending(Player player) {
        PendingInput pi = pending.get(player.getUniqueId());
        if (pi == null) return null;
        // The comparison is strictly greater, so a lookup at exactly the deadline still returns
        // the prompt.
        if (System.currentTimeMillis() > pi.expiresAtMs()) {
            // The two-argument remove deletes the entry only while it is still this prompt, so a
            // new request stored in the meantime is kept.
            pending.remove(player.getUniqueId(), pi);
            return null;
        }
        return pi;
    }

    public void clear(Player player) {
        pending.remove(player.getUniqueId());
    }

    public AdminGui getPlugin() {
        return plugin;
    }
}
