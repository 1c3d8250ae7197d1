/*
 * Base for player-rule loaders; each subclass sets its own fields, then finishes through
 * loadDefaults.
 */
package prisator.player.configuration.loader;

import prisator.SysLog;
import prisator.configuration.ConfigRuleLoader;
import prisator.exception.CannotLoadSpecException;
import prisator.player.entity.PlayerRule;

import java.io.File;

import org.bukkit.configuration.ConfigurationSection;

public abstract class ConfigRulePlayerLoader<T extends PlayerRule> extends ConfigRuleLoader<T> {

    protected T loadDefaults(ConfigurationSection configurationSection, File file, T playerRule) {
        try {
            return loadRule(configurationSection, file, playerRule);
        } catch (CannotLoadSpecException e) {
            SysLog.getInstance().configWarning(e.getMessage());
            return null;
        }
    }
}
