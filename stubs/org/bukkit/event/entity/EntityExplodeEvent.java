// Stand-in for the Bukkit API (org.bukkit.event.entity.EntityExplodeEvent), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityExplodeEvent extends EntityEvent implements Cancellable {

    private float yield;
    private boolean cancelled;

    /**
     * The location and blocks arguments are ignored, so this stub lacks the getLocation and
     * blockList methods of Bukkit's EntityExplodeEvent.
     */
    public EntityExplodeEvent(Entity what, Location location, List<Block> blocks, float yield) {
        super(what);
        this.yield = yield;
    }

    public float getYield() {
        return yield;
    }

    public void setYield(float yield) {
        this.yield = yield;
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
