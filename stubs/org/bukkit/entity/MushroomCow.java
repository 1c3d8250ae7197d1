// Stand-in for the Bukkit API (org.bukkit.entity.MushroomCow), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.entity;

import org.bukkit.Location;

public class MushroomCow extends LivingEntity {
    private Variant variant = Variant.RED;

    public MushroomCow(Location location) {
        super(EntityType.MUSHROOM_COW, location);
    }

    public Variant getVariant() {
        return variant;
    }

    public void setVariant(Variant variant) {
        this.variant = variant;
    }

    public enum Variant {
        RED, BROWN
    }
}
