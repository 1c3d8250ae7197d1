/*
 * Lazily created singleton that holds the loaded change rule list, which the manager replaces on
 * each load.
 */
package prisator.weather.storage;

import prisator.weather.entity.WeatherChangeRule;

import java.util.ArrayList;
import java.util.List;

public class WeatherRuleStorage {

    private List<WeatherChangeRule> weatherChangeRuleList;

    private static WeatherRuleStorage instance;

    private WeatherRuleStorage(){
        this.weatherChangeRuleList = new ArrayList<>();
    }

    /**
     * clear swaps in a new empty instance instead of emptying this one, so references obtained
     * earlier from getInstance still see the old list.
     */
    public void clear(){
        instance = new WeatherRuleStorage();
    }

    public static WeatherRuleStorage getInstance(){

        if( instance == null ){
            instance = new WeatherRuleStorage();
        }

        return instance;
    }

    public List<WeatherChangeRule> getWeatherChangeRuleList() {
        return weatherChangeRuleList;
    }

    public void setWeatherChangeRuleList(List<WeatherChangeRule> weatherChangeRuleList) {
        this.weatherChangeRuleList = weatherChangeRuleList;
    }
}
