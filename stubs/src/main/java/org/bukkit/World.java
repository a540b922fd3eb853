package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Stand-in for the Paper API's World, kept in memory: time, weather, difficulty and entities.
 */
public class World {
    private final String name;
    private long time;
    private boolean storm;
    private boolean thundering;
    private Difficulty difficulty = Difficulty.NORMAL;
    /** Stand-in only: the entities in this world other than players, who are found by location. */
    public final List<Entity> mobs = new ArrayList<>();

    public World(String name) { this.name = name; }

    public String getName() { return name; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public boolean hasStorm() { return storm; }
    public void setStorm(boolean storm) { this.storm = storm; }
    public boolean isThundering() { return thundering; }
    public void setThundering(boolean thundering) { this.thundering = thundering; }
    public Difficulty getDifficulty() { return difficulty; }
    public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }
    public Location getSpawnLocation() { return new Location(this, 0, 64, 0); }

    /** A new list each call, so callers may remove entities while walking it. */
    public List<Entity> getEntities() {
        List<Entity> all = new ArrayList<>();
        for (Player p : Bukkit.getOnlinePlayers()) if (p.getWorld() == this) all.add(p);
        all.addAll(mobs);
        return all;
    }
}
