/*
 * Builds a player death rule from two flags nested under keep, then applies the shared entity
 * defaults.
 */
package prisator.entities.configuration.loader.impl;

import prisator.entities.configuration.loader.ConfigRuleEntityLoader;
import prisator.entities.entity.EntityPlayerDeathRule;
import prisator.entities.entity.type.EntityRuleType;

import java.io.File;

import org.bukkit.configuration.ConfigurationSection;

public class ConfigRuleEntityPlayerDeathLoader extends ConfigRuleEntityLoader<EntityPlayerDeathRule> {

	private static final String KEEP_EXP = "keep.experience";
	private static final String KEEP_INV = "keep.inventory";

	@Override
	protected EntityPlayerDeathRule loadEntity(ConfigurationSection configurationSection, File file) {
		EntityPlayerDeathRule rule = new EntityPlayerDeathRule();
		rule.setRuleType(EntityRuleType.PLAYER_DEATH);
		// Both keep.experience and keep.inventory default to false, so a rule without a keep
		// section keeps neither.
		rule.setKeepExperience(configurationSection.getBoolean(KEEP_EXP, false));
		rule.setKeepInventory(configurationSection.getBoolean(KEEP_INV, false));
		return loadDefaults(configurationSection, file, rule);
	}
}
