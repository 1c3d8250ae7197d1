/*
 * Builds an experience bottle rule from optional bounds nested under experience. It rejects
 * inverted bounds, then applies the shared entity defaults.
 */
package prisator.entities.configuration.loader.impl;

import prisator.SysLog;
import prisator.entities.configuration.loader.ConfigRuleEntityLoader;
import prisator.entities.entity.EntityExpBottleRule;
import prisator.entities.entity.type.EntityRuleType;

import java.io.File;
import java.util.Optional;

import org.bukkit.configuration.ConfigurationSection;

public class ConfigRuleEntityExpBottleLoader extends ConfigRuleEntityLoader<EntityExpBottleRule> {

	private static final String MAX_EXP = "experience.max";
	private static final String MIN_EXP = "experience.min";

	@Override
	protected EntityExpBottleRule loadEntity(ConfigurationSection configurationSection, File file) {
		EntityExpBottleRule rule = new EntityExpBottleRule();
		rule.setRuleType(EntityRuleType.EXP_BOTTLE);
		// The dotted keys are nested paths, so experience.max reads max inside the experience
		// section.
		if (configurationSection.contains(MAX_EXP)) {
			rule.setExpMax(Optional.of(configurationSection.getInt(MAX_EXP)));
		} else {
			rule.setExpMax(Optional.empty());
		}
		if (configurationSection.contains(MIN_EXP)) {
			rule.setExpMin(Optional.of(configurationSection.getInt(MIN_EXP)));
		} else {
			rule.setExpMin(Optional.empty());
		}

		// The bound check runs only when both bounds are set. With max 5 and min 10 the rule is
		// dropped with a warning, while max 10 and min 10 passes.
		if (rule.getExpMax().isPresent() && rule.getExpMin().isPresent() && rule.getExpMax().get() < rule.getExpMin().get()) {
			SysLog.getInstance().configWarning("Wrong numbers specified in max and min experience of rule: " + rule.getName() + ".Loading of it aborted.");
			return null;
		}

		return loadDefaults(configurationSection, file, rule);
	}
}
