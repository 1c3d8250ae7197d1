/*
 * Applies change rules to a weather change event. A rule from the world's profile is kept only
 * when its rainy flag equals the state the world is changing to, and the remaining rules go
 * through the single rule path.
 */
package prisator.weather.service.impl;

import prisator.weather.entity.WeatherChangeRule;
import prisator.weather.entity.type.WeatherRuleType;
import prisator.weather.service.WeatherRuleAggregator;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.event.weather.WeatherChangeEvent;

public class WeatherChangeRuleAggregator extends WeatherRuleAggregator<WeatherChangeRule, WeatherChangeEvent> {


    @Override
    public void aggregateWeatherRule(WeatherChangeEvent weatherEvent) {

        List<WeatherChangeRule> weatherChangeRules = findWeatherRulesByWorld(weatherEvent.getWorld(),WeatherRuleType.CHANGE);

        // For example, a change to rain has toWeatherState true, so only rules loaded with
        // isItRainy true are kept.
        weatherChangeRules = weatherChangeRules.stream().filter(
            weatherChangeRule -> weatherChangeRule.isRainyFromEvent() == weatherEvent.toWeatherState()
        ).collect(Collectors.toList());

        tryToChangeBySingleRule(weatherChangeRules,weatherEvent,WeatherRuleType.CHANGE);
    }

    @Override
    protected void eventChange(WeatherChangeEvent weatherEvent, WeatherChangeRule weatherRule) {
                // The rule's own cancel handling runs first, followed by the chance-based cancel
                // using its cancelChance.
                cancel(weatherEvent, weatherRule);
                possibleCancel(weatherEvent, weatherRule.getCancelChance());
    }
}
