package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

import standin.StandInServer;

/**
 * Stand-in for the Paper API: static access to the one running stand-in server.
 */
public final class Bukkit {
    private static StandInServer server;

    private Bukkit() {}

    public static void setServer(StandInServer s) { server = s; }
    public static StandInServer getServer() { return server; }

    /**
     * This stub makes no size check, while Bukkit rejects a size that is not a multiple of 9.
     */
    public static Inventory createInventory(InventoryHolder holder, int size, String title) { return new Inventory(holder, size, title); }
    public static BanList getBanList(BanList.Type type) { return server.bans; }
    public static PluginManager getPluginManager() { return server.pluginManager; }
    public static BukkitScheduler getScheduler() { return server.scheduler; }
    public static World getWorld(String name) { return server.worlds.get(name); }
    public static Collection<? extends Player> getOnlinePlayers() { return server.players.values(); }

    /** Matches the whole name in any case. */
    public static Player getPlayerExact(String name) { return server.players.get(name.toLowerCase()); }

    public static Player getPlayer(UUID id) {
        for (Player p : server.players.values()) if (p.getUniqueId().equals(id)) return p;
        return null;
    }

    /**
     * Sends to every player, with no broadcast permission check and no copy to the console, unlike
     * Bukkit.
     */
    public static int broadcastMessage(String message) {
        for (Player p : server.players.values()) p.sendMessage(message);
        return server.players.size();
    }
}
