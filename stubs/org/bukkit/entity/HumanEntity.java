// Stand-in for the Bukkit API (org.bukkit.entity.HumanEntity), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

public class HumanEntity extends LivingEntity {

    public HumanEntity(EntityType type, UUID uniqueId, Location location) {
        super(type, uniqueId, location);
    }
}
