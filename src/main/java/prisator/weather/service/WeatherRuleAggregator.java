/*
 * Shared logic for applying weather rules to a Bukkit weather event. Rules are taken from the
 * active profile of the event's world and filtered by type. Then either a single lone rule or a
 * whole list is applied through the subclass's eventChange. Cancel and chance handling are passed
 * on unchanged to RuleAggregator.
 */
package prisator.weather.service;

import prisator.profile.Profiler;
import prisator.profile.entity.Profile;
import prisator.service.RuleAggregator;
import prisator.weather.entity.WeatherRule;
import prisator.weather.entity.type.WeatherRuleType;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.World;
import org.bukkit.event.Cancellable;
import org.bukkit.event.weather.WeatherEvent;

public abstract class WeatherRuleAggregator<R extends WeatherRule, E extends WeatherEvent> extends RuleAggregator<R, E> {

    public abstract void aggregateWeatherRule(E weatherEvent);
    protected abstract void eventChange(E weatherEvent, R weatherRule);

    @Override
    protected boolean cancel(E weatherEvent, R weatherRule) {
        return super.cancel(weatherEvent,weatherRule);
    }

    protected List<R> findWeatherRulesByWorld(World world,WeatherRuleType weatherRuleType){

        List<R> weatherRules = new ArrayList<>();

        // A world with no active profile gets an empty list, so no rule applies to it.
        if( ! Profiler.getInstance().getActiveProfiles().containsKey(world)){
            return weatherRules;
        }

        Profile profile = Profiler.getInstance().getActiveProfiles().get(world);

        for(WeatherRule weatherRule: profile.getAllWeatherRules()){

            if(weatherRule.getRuleType().equals(weatherRuleType)){
                // The unchecked cast depends on every rule of the requested type being an instance
                // of R, the way CHANGE rules are built as WeatherChangeRule.
                weatherRules.add((R)weatherRule);
            }
        }

        return weatherRules;
    }


    protected boolean checkForLoneliness(List<R> ruleList,WeatherRuleType type){
        return super.checkForLoneliness(ruleList,type.toString());
    }

    @Override
    protected boolean possibleCancel(E weatherEvent, double cancelChance) {
        return super.possibleCancel(weatherEvent, cancelChance);
    }

    /**
     * Only the first rule is applied, and only when checkForLoneliness accepts the list under the
     * type's name. An empty list does nothing.
     */
    protected void tryToChangeBySingleRule(List<R> weatherRules, E weatherEvent, WeatherRuleType type){

        if( !weatherRules.isEmpty()) {
            if(checkForLoneliness(weatherRules, type)) {
                eventChange(weatherEvent, weatherRules.get(0));
            }
        }
    }

    protected void tryToChangeByMultipleRules(List<R> weatherRuleList, E weatherEvent){

        if( !weatherRuleList.isEmpty()) {

            // If any rule is a cancel rule, the event is cancelled outright and eventChange runs
            // for no rule; otherwise each rule is applied in list order.
            if( !haveCancelRules(weatherRuleList)){
                for (R rule : weatherRuleList) {
                    eventChange(weatherEvent,rule);
                }
            }
            else{
                if(weatherEvent instanceof Cancellable ) {
                    Cancellable cancellable = (Cancellable) weatherEvent;
                    cancellable.setCancelled(true);
                }
            }
        }
    }
}
