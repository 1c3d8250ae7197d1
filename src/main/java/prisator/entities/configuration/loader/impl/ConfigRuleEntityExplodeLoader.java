/*
 * Builds an explode rule with an optional yield and applies the shared entity defaults.
 */
package prisator.entities.configuration.loader.impl;

import prisator.entities.configuration.loader.ConfigRuleEntityLoader;
import prisator.entities.entity.EntityExplodeRule;
import prisator.entities.entity.type.EntityRuleType;

import java.io.File;
import java.util.Optional;

import org.bukkit.configuration.ConfigurationSection;

public class ConfigRuleEntityExplodeLoader extends ConfigRuleEntityLoader<EntityExplodeRule> {

	private static final String YIELD = "yield";

	@Override
	protected EntityExplodeRule loadEntity(ConfigurationSection configurationSection, File file) {
		EntityExplodeRule rule = new EntityExplodeRule();
		rule.setRuleType(EntityRuleType.EXPLODE);
		// The yield is read as a double and narrowed to float; when the key is absent the Optional
		// stays empty.
		if (configurationSection.contains(YIELD)) {
			rule.setYield(Optional.of((float) configurationSection.getDouble(YIELD)));
		} else {
			rule.setYield(Optional.empty());
		}
		return loadDefaults(configurationSection, file, rule);
	}
}
