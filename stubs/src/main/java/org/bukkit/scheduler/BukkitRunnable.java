package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the Paper API's BukkitRunnable: a task the scheduler runs on its ticks.
 */
public abstract class BukkitRunnable implements Runnable {
    long next;
    long period;
    boolean cancelled;

    public void runTaskTimer(Plugin plugin, long delay, long period) { Bukkit.getScheduler().add(this, delay, period); }
    public void cancel() { cancelled = true; }
}
