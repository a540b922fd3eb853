package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the Paper API's scheduler. Ticks happen only when the stand-in server says so;
 * a delay of 0 still waits for the next tick, as on a real server.
 */
public class BukkitScheduler {
    private final List<BukkitRunnable> tasks = new ArrayList<>();
    private long tick;

    public void runTask(Plugin plugin, Runnable task) {
        add(new BukkitRunnable() { @Override public void run() { task.run(); } }, 0, 0);
    }

    void add(BukkitRunnable task, long delay, long period) {
        task.next = tick + Math.max(1, delay);
        task.period = period;
        tasks.add(task);
    }

    /** Stand-in only: runs one tick's due tasks; tasks they schedule wait for a later tick. */
    public void tick() {
        tick++;
        for (BukkitRunnable t : new ArrayList<>(tasks)) {
            if (t.cancelled || t.next > tick) continue;
            t.run();
            if (t.period > 0) t.next = tick + t.period; else t.cancel();
        }
        tasks.removeIf(t -> t.cancelled);
    }
}
