/*
 * Loads the weather change rules found in the configured weather change directory and hands the
 * resulting list to the shared WeatherRuleStorage. The manager is a lazily created singleton that
 * keeps no state of its own.
 */
package prisator.weather.configuration;

import prisator.DirectoryService;
import prisator.weather.configuration.loader.ConfigRuleWeatherLoader;
import prisator.weather.configuration.loader.impl.ConfigRuleWeatherChangeRuleLoader;
import prisator.weather.entity.WeatherChangeRule;
import prisator.weather.storage.WeatherRuleStorage;

public class ConfigRuleWeatherManager {

    private static ConfigRuleWeatherManager instance;

    private ConfigRuleWeatherManager() {

    }


    public static ConfigRuleWeatherManager getInstance(){

        if( instance == null ){
            instance = new ConfigRuleWeatherManager();
        }

        return instance;
    }

    public void loadAllWeatherRules(){
        ConfigRuleWeatherLoader<WeatherChangeRule> changeLoader = new ConfigRuleWeatherChangeRuleLoader();
        // The loader's list replaces the stored list outright instead of being added to it, so
        // calling this again discards the rules from the earlier load.
        WeatherRuleStorage.getInstance().setWeatherChangeRuleList(
                changeLoader.loadAllEntities(
                        DirectoryService.getInstance().getWeatherChangeDirectory()
                )
        );
    }


}
