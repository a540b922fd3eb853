package org.bukkit.plugin;

/**
 * Stand-in for the Paper API's Plugin.
 */
public interface Plugin {
    String getName();
}
