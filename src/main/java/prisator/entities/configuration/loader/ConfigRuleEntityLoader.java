/*
 * Shared base for entity rule loaders. A subclass fills in its event-specific fields, then hands
 * the rule to loadDefaults. loadDefaults resolves the required entity type and then delegates to
 * the inherited loadRule. Each failure logs a config warning and yields null instead of a rule.
 */
package prisator.entities.configuration.loader;

import prisator.SysLog;
import prisator.configuration.ConfigRuleLoader;
import prisator.entities.entity.EntityRule;
import prisator.exception.CannotLoadSpecException;

import java.io.File;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.EntityType;

public abstract class ConfigRuleEntityLoader<T extends EntityRule> extends ConfigRuleLoader<T> {

	private static final String ENTITY = "entity";

	/**
	 * Resolves the required entity key to an EntityType after upper-casing it, so "zombie" and
	 * "ZOMBIE" both match; a missing key or an unknown name returns null.
	 */
	private T loadEntityType(ConfigurationSection configurationSection, File file, T rule) {
		if (configurationSection.contains(ENTITY)) {
			try {
				rule.setEntityType(EntityType.valueOf(configurationSection.getString(ENTITY).toUpperCase()));
			} catch (IllegalArgumentException e) {
				SysLog.getInstance().configWarning("Cannot find entity by name " + configurationSection.getString(ENTITY) + " in file " + file.getName() + ". Loading of it aborted.");
				return null;
			}
		} else {
			SysLog.getInstance().configWarning("Cannot find entity field in file " + file.getName() + ". Loading of it aborted.");
			return null;
		}
		return rule;
	}

	/**
	 * Null from either step tells the caller to drop this rule. The entity type is set before
	 * loadRule runs, and a CannotLoadSpecException from loadRule becomes a warning carrying its
	 * message.
	 */
	protected T loadDefaults(ConfigurationSection configurationSection, File file, T rule) {
		rule = loadEntityType(configurationSection, file, rule);
		if (rule == null) {
			return null;
		}
		try {
			return loadRule(configurationSection, file, rule);
		} catch (CannotLoadSpecException e) {
			SysLog.getInstance().configWarning(e.getMessage());
			return null;
		}
	}
}
