/*
 * Keeps a per-player stack of past locations, newest first. push records a location and trims the
 * stack to 20 entries; pop removes and returns the most recent one, or null when none is left.
 */
package admin.mamtak.adminGui.core;

import admin.mamtak.adminGui.AdminGui;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class BackManager {
    private final AdminGui plugin;
    private final Map<UUID, Deque<Location>> history = new HashMap<>();
    /**
     * When a push makes the deque 21 long, the oldest entry, at the tail, is dropped.
     */
    private final int max = 20; // simple safety cap

    public BackManager(AdminGui plugin) {
        this.plugin = plugin;
    }

    public void push(Player p, Location loc) {
        // Locations with no world are ignored and never stored.
        if (loc == null || loc.getWorld() == null) return;
        Deque<Location> dq = history.computeIfAbsent(p.getUniqueId(), k -> new ArrayDeque<>());
        // The clone keeps later changes to the caller's Location from altering the stored entry.
        dq.push(loc.clone());
        while (dq.size() > max) dq.removeLast();
    }

    public Location pop(Player p) {
        Deque<Location> dq = history.get(p.getUniqueId());
        if (dq == null || dq.isEmpty()) return null;
        return dq.pop();
    }
}
