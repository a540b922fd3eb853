package org.bukkit.event;

/**
 * Stand-in for the Paper API's Listener marker.
 */
public interface Listener {}
