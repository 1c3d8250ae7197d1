// Stand-in for the Bukkit API (org.bukkit.event.entity.LingeringPotionSplashEvent), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class LingeringPotionSplashEvent extends EntityEvent implements Cancellable {

    private boolean cancelled;

    public LingeringPotionSplashEvent(Entity potion) {
        super(potion);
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
