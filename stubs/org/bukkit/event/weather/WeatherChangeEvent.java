// Stand-in for the Bukkit API (org.bukkit.event.weather.WeatherChangeEvent), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.event.weather;

import org.bukkit.World;
import org.bukkit.event.Cancellable;

public class WeatherChangeEvent extends WeatherEvent implements Cancellable {

    private final boolean to;
    private boolean cancelled;

    public WeatherChangeEvent(World world, boolean to) {
        super(world);
        this.to = to;
    }

    // true when the world is changing to rain
    public boolean toWeatherState() {
        return to;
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
