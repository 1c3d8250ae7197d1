// Stand-in for the Bukkit API (org.bukkit.event.entity.EntityPotionEffectEvent), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;

public class EntityPotionEffectEvent extends EntityEvent implements Cancellable {

    private boolean cancelled;

    public EntityPotionEffectEvent(LivingEntity livingEntity) {
        super(livingEntity);
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
