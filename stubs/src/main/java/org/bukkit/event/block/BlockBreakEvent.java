package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Stand-in for the Paper API's BlockBreakEvent: a player breaks the block they look at.
 */
public class BlockBreakEvent extends Event {
    private final Player player;
    public BlockBreakEvent(Player player) { this.player = player; }
    public Player getPlayer() { return player; }
}
