/*
 * Base for the weather rule loaders: it finishes a partly built rule through the inherited
 * loadRule and turns a CannotLoadSpecException into a config warning.
 */
package prisator.weather.configuration.loader;

import prisator.SysLog;
import prisator.configuration.ConfigRuleLoader;
import prisator.exception.CannotLoadSpecException;
import prisator.weather.entity.WeatherRule;

import java.io.File;

import org.bukkit.configuration.ConfigurationSection;

public abstract class ConfigRuleWeatherLoader<T extends WeatherRule> extends ConfigRuleLoader<T> {

    private static final String WORLD       = "world";

    /**
     * A null return means the rule could not be loaded, and subclasses pass that null straight
     * back as their own result.
     */
    protected T loadDefaults(ConfigurationSection configurationSection, File file, T weatherRule) {
        try{
            return loadRule(configurationSection, file, weatherRule);
        }
        catch(CannotLoadSpecException e){
            SysLog.getInstance().configWarning(e.getMessage());
            return null;
        }
    }


}
