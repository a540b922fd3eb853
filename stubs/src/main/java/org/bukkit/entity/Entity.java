package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * Stand-in for the Paper API's Entity: something with an id and a place in a world.
 */
public class Entity {
    /** Stand-in only: what the entity is, such as "zombie" or "player". */
    public final String kind;
    protected UUID id = UUID.randomUUID();
    protected Location location;

    public Entity(String kind, Location location) { this.kind = kind; this.location = location; }

    public UUID getUniqueId() { return id; }
    public Location getLocation() { return location.clone(); }
    public World getWorld() { return location.getWorld(); }
    public void remove() { getWorld().mobs.remove(this); }
}
