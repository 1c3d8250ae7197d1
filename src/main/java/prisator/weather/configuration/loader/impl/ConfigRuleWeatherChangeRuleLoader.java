/*
 * Builds one WeatherChangeRule from a configuration section. cancelChance falls back to 0.0 when
 * it is absent, isItRainy must be present, and loadDefaults fills in the remaining common fields.
 */
package prisator.weather.configuration.loader.impl;

import prisator.SysLog;
import prisator.weather.configuration.loader.ConfigRuleWeatherLoader;
import prisator.weather.entity.WeatherChangeRule;
import prisator.weather.entity.type.WeatherRuleType;

import java.io.File;

import org.bukkit.configuration.ConfigurationSection;

public class ConfigRuleWeatherChangeRuleLoader extends ConfigRuleWeatherLoader<WeatherChangeRule> {

    private static final String IS_IT_RAINY  = "isItRainy";
    private static final String CANCEL_CHANCE  = "cancelChance";

    @Override
    protected WeatherChangeRule loadEntity(ConfigurationSection configurationSection, File file) {

        WeatherChangeRule weatherChangeRule = new WeatherChangeRule();
        weatherChangeRule.setRuleType(WeatherRuleType.CHANGE);

        weatherChangeRule.setCancelChance(configurationSection.getDouble(CANCEL_CHANCE,0.0));

        // contains tests whether the key is present, not its value, so isItRainy: false passes. A
        // missing key logs the section and file names and returns null instead of a rule.
        if( !configurationSection.contains(IS_IT_RAINY)){
            SysLog.getInstance().configWarning("Cannot find " + IS_IT_RAINY + " field in rule " + configurationSection.getName() + " in file " + file.getName() + ". Loading of it aborted.");
            return null;
        }
        weatherChangeRule.setRainyFromEvent(configurationSection.getBoolean(IS_IT_RAINY));

        // This can also return null when loadDefaults fails, so a null result covers both failure
        // cases.
        return loadDefaults(configurationSection,file,weatherChangeRule);
    }

}
