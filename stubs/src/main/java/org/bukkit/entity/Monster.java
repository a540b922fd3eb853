package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Stand-in for the Paper API's Monster: a hostile mob.
 */
public class Monster extends LivingEntity {
    public Monster(String kind, Location location) { super(kind, location); }
}
