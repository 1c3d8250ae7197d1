// Stand-in for the Bukkit API (org.bukkit.entity.Entity), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

/**
 * Keeps type, id, location, velocity and a dead flag in fields; unlike Bukkit, getVelocity returns
 * the stored vector itself, not a copy.
 */
public class Entity {
    private final EntityType type;
    private final UUID uniqueId;
    private Location location;
    private boolean dead;
    private Vector velocity = new Vector(0, 0, 0);

    public Entity(EntityType type, Location location) {
        this(type, UUID.randomUUID(), location);
    }

    public Entity(EntityType type, UUID uniqueId, Location location) {
        this.type = type;
        this.uniqueId = uniqueId;
        this.location = location.clone();
    }

    public EntityType getType() {
        return type;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location.clone();
    }

    // Moves the entity, also into another world.
    public boolean teleport(Location to) {
        if (dead) {
            return false;
        }
        location = to.clone();
        return true;
    }

    public Vector getVelocity() {
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public void remove() {
        dead = true;
    }

    public boolean isDead() {
        return dead;
    }
}
