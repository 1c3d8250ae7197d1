/*
 * Builds a breed rule from a config section, reading an optional cancel chance and experience
 * before passing it to the shared entity defaults.
 */
package prisator.entities.configuration.loader.impl;

import prisator.entities.configuration.loader.ConfigRuleEntityLoader;
import prisator.entities.entity.EntityBreedRule;
import prisator.entities.entity.type.EntityRuleType;

import java.io.File;
import java.util.Optional;

import org.bukkit.configuration.ConfigurationSection;

public class ConfigRuleEntityBreedLoader extends ConfigRuleEntityLoader<EntityBreedRule> {

	private static final String CANCEL_CHANCE = "cancelChance";
	private static final String EXPERIENCE = "experience";

	@Override
	protected EntityBreedRule loadEntity(ConfigurationSection configurationSection, File file) {
		EntityBreedRule rule = new EntityBreedRule();
		rule.setRuleType(EntityRuleType.BREED);
		// An absent cancelChance falls back to 0.0.
		rule.setCancelChance(configurationSection.getDouble(CANCEL_CHANCE, 0D));

		// Experience stays an empty Optional when the key is missing, so an unset value is kept
		// apart from an explicit 0.
		if (configurationSection.contains(EXPERIENCE)) {
			rule.setExperience(Optional.of(configurationSection.getInt(EXPERIENCE)));
		} else {
			rule.setExperience(Optional.empty());
		}

		return loadDefaults(configurationSection, file, rule);
	}
}
