package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Stand-in for the Paper API's HumanEntity, the type inventory events name as who acted.
 */
public class HumanEntity extends LivingEntity {
    public HumanEntity(Location location) { super("player", location); }
}
