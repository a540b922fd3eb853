package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in for the Paper API's PlayerCommandPreprocessEvent: the whole typed line, slash
 * included, before the command runs.
 */
public class PlayerCommandPreprocessEvent extends PlayerEvent {
    private final String message;
    public PlayerCommandPreprocessEvent(Player player, String message) { super(player); this.message = message; }
    public String getMessage() { return message; }
}
