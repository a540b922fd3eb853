package org.bukkit;

/**
 * Stand-in for the Paper API's world difficulty.
 */
public enum Difficulty { PEACEFUL, EASY, NORMAL, HARD }
