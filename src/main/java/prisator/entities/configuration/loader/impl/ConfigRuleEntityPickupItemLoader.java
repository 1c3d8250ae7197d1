/*
 * Builds a pickup item rule that has no fields of its own. It only sets the rule type and relies
 * on the shared entity defaults for the entity key and the rest of the rule.
 */
package prisator.entities.configuration.loader.impl;

import prisator.entities.configuration.loader.ConfigRuleEntityLoader;
import prisator.entities.entity.EntityPickupItemRule;
import prisator.entities.entity.type.EntityRuleType;

import java.io.File;

import org.bukkit.configuration.ConfigurationSection;

public class ConfigRuleEntityPickupItemLoader extends ConfigRuleEntityLoader<EntityPickupItemRule> {

	@Override
	protected EntityPickupItemRule loadEntity(ConfigurationSection configurationSection, File file) {
		EntityPickupItemRule rule = new EntityPickupItemRule();
		rule.setRuleType(EntityRuleType.PICKUP_ITEM);
		return loadDefaults(configurationSection, file, rule);
	}
}
