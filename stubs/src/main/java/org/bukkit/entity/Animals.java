package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Stand-in for the Paper API's Animals: a passive mob.
 */
public class Animals extends LivingEntity {
    public Animals(String kind, Location location) { super(kind, location); }
}
