/*
 * Tracks vanished players by UUID and applies vanish through Bukkit's per-viewer hidePlayer and
 * showPlayer. setVanished updates the set, hides or shows the player to everyone online, and
 * starts or stops a once-a-second action-bar reminder. Players who join later are not covered by
 * earlier hides, so applyVanishForJoiner must run for each joiner. The task map holds at most one
 * reminder per player.
 */
package admin.mamtak.adminGui.core;

import admin.mamtak.adminGui.AdminGui;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class VanishManager {
    private final AdminGui plugin;

    private final Set<UUID> vanished = new HashSet<>();
    private final Map<UUID, BukkitRunnable> actionbars = new HashMap<>();

    public VanishManager(AdminGui plugin) {
        this.plugin = plugin;
    }

    public boolean isVanished(Player p) { return vanished.contains(p.getUniqueId()); }

    public void setVanished(Player p, boolean value) {
        if (value) vanished.add(p.getUniqueId());
        else vanished.remove(p.getUniqueId());

        // apply visibility
        for (Player other : Bukkit.getOnlinePlayers()) {
            if (other.equals(p)) continue;

            // Passing the plugin makes this hide belong to this plugin, so the matching showPlayer
            // call undoes only this plugin's hide.
            if (value) other.hidePlayer(plugin, p);
            else other.showPlayer(plugin, p);
        }

        if (value) startActionbar(p);
        else stopActionbar(p);

        p.sendMessage(value ? "§aVanish enabled." : "§cVanish disabled.");
    }

    private void startActionbar(Player p) {
        // Any existing task is cancelled first, so calling setVanished(true) twice never leaves
        // two reminders running.
        stopActionbar(p);

        BukkitRunnable task = new BukkitRunnable() {
            @Override public void run() {
                // The task also cancels itself once the player is offline or no longer vanished;
                // its map entry remains until stopActionbar removes it.
                if (!p.isOnline() || !isVanished(p)) { cancel(); return; }
                p.sendActionBar("§cYou are VANISHED");
            }
        };
        // The reminder starts with no delay and repeats every 20 ticks, about once a second.
        task.runTaskTimer(plugin, 0L, 20L);
        actionbars.put(p.getUniqueId(), task);
    }

    private void stopActionbar(Player p) {
        BukkitRunnable t = actionbars.remove(p.getUniqueId());
        if (t != null) t.cancel();
    }

    public void applyVanishForJoiner(Player joiner) {
        // hide vanished players to newly joined player
        for (UUID id : vanished) {
            Player vp = Bukkit.getPlayer(id);
            if (vp != null && vp.isOnline() && !vp.equals(joiner)) {
                joiner.hidePlayer(plugin, vp);
            }
        }
    }
}
