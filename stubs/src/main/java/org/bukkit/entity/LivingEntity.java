package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Stand-in for the Paper API's LivingEntity: an entity with health out of 20.
 */
public class LivingEntity extends Entity {
    private double health = 20;

    public LivingEntity(String kind, Location location) { super(kind, location); }

    public double getHealth() { return health; }
    public void setHealth(double health) { this.health = health; }
    public double getMaxHealth() { return 20; }
}
