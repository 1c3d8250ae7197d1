/*
 * Passes each weather change event that is not already cancelled to a new
 * WeatherChangeRuleAggregator, which applies the matching rules of the event's world. LOWEST
 * priority makes Bukkit run this before handlers with higher priorities.
 */
package prisator.weather.listener;

import prisator.weather.service.impl.WeatherChangeRuleAggregator;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class WeatherListener implements Listener {

    @EventHandler
    (
            priority = EventPriority.LOWEST,
            ignoreCancelled = true
    )
    public void onWeatherChange(WeatherChangeEvent weatherChangeEvent) {

        WeatherChangeRuleAggregator weatherChangeRuleAggregator = new WeatherChangeRuleAggregator();
        weatherChangeRuleAggregator.aggregateWeatherRule(weatherChangeEvent);

    }


}
