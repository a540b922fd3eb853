package org.bukkit;

/**
 * Stand-in for the Paper API's game modes.
 */
public enum GameMode { SURVIVAL }
