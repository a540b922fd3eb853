package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the Paper API's Player, kept in memory. Everything the player receives is printed
 * by the stand-in server at once.
 */
public class Player extends HumanEntity implements CommandSender {
    private final String name;
    private final Set<String> permissions;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Inventory enderChest = new Inventory(null, 27, "Ender Chest");
    private final Set<UUID> hidden = new HashSet<>();
    private int foodLevel = 20;
    private float saturation = 5;
    private boolean allowFlight;
    private boolean flying;
    private Inventory open;
    private ItemStack cursor;

    /** The permission "op" stands for every permission. */
    public Player(String name, Set<String> permissions, Location location) {
        super(location);
        this.name = name;
        this.permissions = permissions;
        // Offline-mode servers derive the id from the name, so a player who rejoins keeps it.
        this.id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override public String getName() { return name; }
    @Override public boolean hasPermission(String permission) { return permissions.contains("op") || permissions.contains(permission); }
    @Override public void sendMessage(String message) { Bukkit.getServer().print("[" + name + "] " + message); }
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) { sendMessage("title: " + title + " / " + subtitle); }
    public void sendActionBar(String message) { sendMessage("action bar: " + message); }
    public void kickPlayer(String reason) { Bukkit.getServer().leave(this, reason); }
    public boolean isOnline() { return Bukkit.getPlayer(id) == this; }

    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
    public float getSaturation() { return saturation; }
    public void setSaturation(float saturation) { this.saturation = saturation; }
    public GameMode getGameMode() { return GameMode.SURVIVAL; }
    public boolean getAllowFlight() { return allowFlight; }
    public void setAllowFlight(boolean allowFlight) { this.allowFlight = allowFlight; }
    public boolean isFlying() { return flying; }
    public void setFlying(boolean flying) { this.flying = flying; }

    public void hidePlayer(Plugin plugin, Player other) { hidden.add(other.getUniqueId()); }
    public void showPlayer(Plugin plugin, Player other) { hidden.remove(other.getUniqueId()); }
    public boolean canSee(Player other) { return !hidden.contains(other.getUniqueId()); }

    /** Moves the player unless a listener cancels the teleport event. */
    public boolean teleport(Location to) {
        PlayerTeleportEvent e = Bukkit.getPluginManager().callEvent(new PlayerTeleportEvent(this, getLocation(), to));
        if (e.isCancelled()) return false;
        location = e.getTo().clone();
        return true;
    }

    /** Stand-in only: moves the player without a teleport event, as walking and respawning do. */
    public void setLocation(Location location) { this.location = location.clone(); }

    public PlayerInventory getInventory() { return inventory; }
    public Inventory getEnderChest() { return enderChest; }
    public ItemStack getItemOnCursor() { return cursor; }
    public void setItemOnCursor(ItemStack item) { cursor = item; }
    /** Stand-in only: the inventory this player has open, or null. */
    public Inventory getTopInventory() { return open; }

    public void openInventory(Inventory inv) { closeInventory(); open = inv; }

    public void closeInventory() {
        if (open == null) return;
        Inventory was = open;
        open = null;
        Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this, was));
    }

    /** Nothing to resend: there is no client, and the server reads the inventory directly. */
    public void updateInventory() {}
}
