// Stand-in for the Bukkit API (org.bukkit.entity.Entity), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

// An entity constructed at a location of a world is in that world until remove().
public class Entity {
    private final EntityType type;
    private final UUID uniqueId;
    private Location location;
    private boolean dead;

    public Entity(EntityType type, Location location) {
        this(type, UUID.randomUUID(), location);
    }

    public Entity(EntityType type, UUID uniqueId, Location location) {
        this.type = type;
        this.uniqueId = uniqueId;
        this.location = location.clone();
        if (location.getWorld() != null) {
            location.getWorld().addEntity(this);
        }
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
        if (location.getWorld() != null) {
            location.getWorld().removeEntity(this);
        }
        location = to.clone();
        if (to.getWorld() != null) {
            to.getWorld().addEntity(this);
        }
        return true;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public void remove() {
        dead = true;
        if (location.getWorld() != null) {
            location.getWorld().removeEntity(this);
        }
    }

    public boolean isDead() {
        return dead;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{type=" + type + ",location=" + location + "}";
    }
}
