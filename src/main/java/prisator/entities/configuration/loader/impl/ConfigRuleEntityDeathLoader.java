/*
 * Builds a death rule with a default-drop flag and an optional experience value, then applies the
 * shared entity defaults.
 */
package prisator.entities.configuration.loader.impl;

import prisator.entities.configuration.loader.ConfigRuleEntityLoader;
import prisator.entities.entity.EntityDeathRule;
import prisator.entities.entity.type.EntityRuleType;

import java.io.File;
import java.util.Optional;

import org.bukkit.configuration.ConfigurationSection;

public class ConfigRuleEntityDeathLoader extends ConfigRuleEntityLoader<EntityDeathRule> {

	private static final String EXPERIENCE = "experience";
	private static final String DEFAULT_DROP = "defaultDrop";

	@Override
	protected EntityDeathRule loadEntity(ConfigurationSection configurationSection, File file) {
		EntityDeathRule rule = new EntityDeathRule();
		rule.setRuleType(EntityRuleType.DEATH);
		// defaultDrop is true unless the config sets it.
		rule.setDefaultDrop(configurationSection.getBoolean(DEFAULT_DROP, true));
		// A missing experience key gives an empty Optional instead of 0, so an explicit 0 stays
		// distinguishable.
		if (configurationSection.contains(EXPERIENCE)) {
			rule.setExperience(Optional.of(configurationSection.getInt(EXPERIENCE)));
		} else {
			rule.setExperience(Optional.empty());
		}
		return loadDefaults(configurationSection, file, rule);
	}
}
