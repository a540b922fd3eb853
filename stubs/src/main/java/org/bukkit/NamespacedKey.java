package org.bukkit;

import java.util.Objects;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the Paper API's NamespacedKey: the plug-in's lowercased name and a key.
 */
public final class NamespacedKey {
    private final String namespace;
    private final String key;

    /**
     * The key is kept as given and never checked, while Bukkit lowercases and validates it.
     */
    public NamespacedKey(Plugin plugin, String key) { this.namespace = plugin.getName().toLowerCase(); this.key = key; }

    public String getKey() { return key; }
    @Override public boolean equals(Object o) { return o instanceof NamespacedKey k && k.namespace.equals(namespace) && k.key.equals(key); }
    @Override public int hashCode() { return Objects.hash(namespace, key); }
    @Override public String toString() { return namespace + ":" + key; }
}
