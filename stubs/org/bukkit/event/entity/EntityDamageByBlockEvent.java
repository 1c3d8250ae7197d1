// Stand-in for the Bukkit API (org.bukkit.event.entity.EntityDamageByBlockEvent), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class EntityDamageByBlockEvent extends EntityDamageEvent {

    private final Block damager;

    public EntityDamageByBlockEvent(Block damager, Entity damagee, double damage) {
        super(damagee, damage);
        this.damager = damager;
    }

    // may be null (e.g. damage from the void)
    public Block getDamager() {
        return damager;
    }
}
