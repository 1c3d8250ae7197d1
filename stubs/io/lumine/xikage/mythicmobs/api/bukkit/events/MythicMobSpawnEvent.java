// Stand-in for the MythicMobs plug-in (io.lumine.xikage.mythicmobs.api.bukkit.events.MythicMobSpawnEvent), written for PrisaTor's build and tests; not MythicMobs' code.
package io.lumine.xikage.mythicmobs.api.bukkit.events;

import io.lumine.xikage.mythicmobs.mobs.MythicMob;

import org.bukkit.Location;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class MythicMobSpawnEvent extends Event implements Cancellable {
    private final Location location;
    private boolean cancelled;

    /**
     * The mobType argument is ignored here, so this stub has no getMobType as MythicMobs' event
     * does.
     */
    public MythicMobSpawnEvent(MythicMob mobType, Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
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
