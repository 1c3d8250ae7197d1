// Stand-in for the Bukkit API (org.bukkit.entity.LivingEntity), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.inventory.EntityEquipment;

public class LivingEntity extends Entity {
    private final EntityEquipment equipment = new EntityEquipment();

    public LivingEntity(EntityType type, Location location) {
        super(type, location);
    }

    public LivingEntity(EntityType type, UUID uniqueId, Location location) {
        super(type, uniqueId, location);
    }

    public EntityEquipment getEquipment() {
        return equipment;
    }
}
