package org.bukkit;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Paper API's name ban list, kept in memory. A null expiry is permanent.
 */
public class BanList {
    public enum Type { NAME }

    private record Ban(String reason, Date expires) {}

    private final Map<String, Ban> bans = new HashMap<>();

    public void addBan(String target, String reason, Date expires, String source) { bans.put(target.toLowerCase(), new Ban(reason, expires)); }
    public void pardon(String target) { bans.remove(target.toLowerCase()); }

    /** Stand-in only: the reason of a ban that still counts, or null when the name may join. */
    public String banReason(String target) {
        Ban b = bans.get(target.toLowerCase());
        if (b == null || (b.expires() != null && b.expires().before(new Date()))) return null;
        return b.reason() == null ? "Banned." : b.reason();
    }
}
