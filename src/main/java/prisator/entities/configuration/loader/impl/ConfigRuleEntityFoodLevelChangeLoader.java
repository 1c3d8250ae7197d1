/*
 * Builds a food level change rule from an optional food level, a required change type and an
 * optional complex item, then applies the shared entity defaults. A bad or missing change type
 * drops the rule with a warning.
 */
package prisator.entities.configuration.loader.impl;

import prisator.SysLog;
import prisator.entities.configuration.loader.ConfigRuleEntityLoader;
import prisator.entities.entity.EntityFoodLevelChangeRule;
import prisator.entities.entity.type.EntityRuleType;

import java.io.File;
import java.util.Optional;

import org.bukkit.configuration.ConfigurationSection;

public class ConfigRuleEntityFoodLevelChangeLoader extends ConfigRuleEntityLoader<EntityFoodLevelChangeRule> {

	private static final String FOOD_LEVEL = "foodLevel";
	private static final String CHANGE_TYPE = "changeType";

	@Override
	protected EntityFoodLevelChangeRule loadEntity(ConfigurationSection configurationSection, File file) {
		EntityFoodLevelChangeRule rule = new EntityFoodLevelChangeRule();
		rule.setRuleType(EntityRuleType.FOOD_LEVEL_CHANGE);
		if (configurationSection.contains(FOOD_LEVEL)) {
			rule.setFoodLevel(Optional.of(configurationSection.getInt(FOOD_LEVEL)));
		} else {
			rule.setFoodLevel(Optional.empty());
		}
		// changeType is required and is not upper-cased, unlike the other enum keys. The value
		// must therefore match a ChangeType constant exactly, case included.
		if (configurationSection.contains(CHANGE_TYPE)) {
			try {
				rule.setChangeType(EntityFoodLevelChangeRule.ChangeType.valueOf(configurationSection.getString(CHANGE_TYPE)));
			} catch (IllegalArgumentException e) {
				SysLog.getInstance().configWarning("Cannot find changeType by name " + configurationSection.getString(CHANGE_TYPE) + " in file " + file.getName() + ". Loading of it aborted.");
				return null;
			}
		} else {
			SysLog.getInstance().configWarning("Cannot find changeType field in file " + file.getName() + ". Loading of it aborted.");
			return null;
		}
		// loadComplexItem comes from the superclass, and a null result becomes an empty Optional.
		rule.setComplexItem(Optional.ofNullable(loadComplexItem(configurationSection)));

		return loadDefaults(configurationSection, file, rule);
	}
}
