/*
 * Set stores the value as given and ignores the type, where Paper converts the value to its
 * primitive form for saving.
 */
package org.bukkit.persistence;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.NamespacedKey;

/**
 * Stand-in for the Paper API's PersistentDataContainer: typed values by key, in memory.
 */
public class PersistentDataContainer {
    private final Map<NamespacedKey, Object> values = new LinkedHashMap<>();

    public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) { values.put(key, value); }
    public <P, C> C get(NamespacedKey key, PersistentDataType<P, C> type) { return type.getComplexType().cast(values.get(key)); }
    public Set<NamespacedKey> getKeys() { return values.keySet(); }
}
