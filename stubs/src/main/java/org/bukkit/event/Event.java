package org.bukkit.event;

/**
 * Stand-in for the Paper API's Event. The cancel flag lives here rather than in a separate
 * Cancellable type, and the stand-in server checks it only for events that can be cancelled.
 */
public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
