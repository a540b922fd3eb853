package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Stand-in for the Paper API's PlayerDeathEvent, fired while the player is still where they died.
 */
public class PlayerDeathEvent extends Event {
    private final Player player;
    public PlayerDeathEvent(Player player) { this.player = player; }
    public Player getEntity() { return player; }
}
