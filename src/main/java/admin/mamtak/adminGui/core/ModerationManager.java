/*
 * Holds moderation state in memory: frozen player UUIDs, a global chat-mute flag, a slowmode
 * length, and per-name mutes with optional expiry. The setters only record values; callers enforce
 * them, for example the chat listener, which checks isMuted and isChatMuted on each message. Mutes
 * are keyed by lowercased name rather than UUID, so a mute applies to whoever chats under that
 * name.
 */
package admin.mamtak.adminGui.core;

import admin.mamtak.adminGui.AdminGui;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ModerationManager {
    private final AdminGui plugin;

    private final Set<UUID> frozen = new HashSet<>();
    private boolean chatMuted = false;
    private int slowmodeSeconds = 0;

    // mute by name (name -> expiry millis or 0 for perm). Synchronized because the async chat
    // thread reads and expires mutes while the main thread sets them.
    private final Map<String, Long> muted = Collections.synchronizedMap(new HashMap<>());

    public ModerationManager(AdminGui plugin) {
        this.plugin = plugin;
    }

    public boolean isFrozen(Player p) { return frozen.contains(p.getUniqueId()); }
    public void setFrozen(Player p, boolean value) {
        if (value) frozen.add(p.getUniqueId());
        else frozen.remove(p.getUniqueId());
    }

    public boolean isChatMuted() { return chatMuted; }
    public void setChatMuted(boolean chatMuted) { this.chatMuted = chatMuted; }

    public int getSlowmodeSeconds() { return slowmodeSeconds; }
    /**
     * Negative values are clamped, so -5 is stored as 0.
     */
    public void setSlowmodeSeconds(int slowmodeSeconds) { this.slowmodeSeconds = Math.max(0, slowmodeSeconds); }

    public void muteName(String name, Long expiryMillis) {
        // Locale.ROOT keeps the lowercasing the same whatever the server's default locale is;
        // isMuted uses the same conversion when it looks names up.
        muted.put(name.toLowerCase(Locale.ROOT), expiryMillis);
    }

    public void unmuteName(String name) {
        muted.remove(name.toLowerCase(Locale.ROOT));
    }

    /**
     * A null or unknown name is not muted, and an expiry of 0 is permanent. Otherwise the expiry
     * is compared with the current time: a mute set 60000 ms ahead holds until that moment passes,
     * and the first lookup after that drops it.
     */
    public boolean isMuted(String name) {
        if (name == null) return false;
        Long exp = muted.get(name.toLowerCase(Locale.ROOT));
        if (exp == null) return false;
        if (exp == 0L) return true;
        if (System.currentTimeMillis() > exp) {
            // Removed only if unchanged, so a mute set meanwhile on the main thread is kept.
            muted.remove(name.toLowerCase(Locale.ROOT), exp);
            return false;
        }
        return true;
    }

    /**
     * Only online players are found. A null name returns null without calling Bukkit.
     */
    public Player onlineByNameExact(String name) {
        if (name == null) return null;
        return Bukkit.getPlayerExact(name);
    }
}
