// Stand-in for the Bukkit API (org.bukkit.event.player.PlayerShearEntityEvent), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerShearEntityEvent extends PlayerEvent implements Cancellable {

    private final Entity sheared;
    private boolean cancelled;

    public PlayerShearEntityEvent(Player who, Entity sheared) {
        super(who);
        this.sheared = sheared;
    }

    public Entity getEntity() {
        return sheared;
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
