// Stand-in for the Bukkit API (org.bukkit.entity.AbstractVillager), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.entity;

import org.bukkit.Location;

public class AbstractVillager extends LivingEntity {

    public AbstractVillager(EntityType type, Location location) {
        super(type, location);
    }
}
