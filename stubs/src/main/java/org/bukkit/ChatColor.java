package org.bukkit;

/**
 * Stand-in for the Paper API's chat colours; each prints as its section-sign code.
 */
public enum ChatColor {
    RED('c');

    private final char code;
    ChatColor(char code) { this.code = code; }
    @Override public String toString() { return "§" + code; }
}
