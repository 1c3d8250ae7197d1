/*
 * Builds a potion effect rule with no extra keys. Only the rule type is set here; the entity type
 * and everything else come from loadDefaults, which returns null when the entity key is missing or
 * unknown.
 */
package prisator.entities.configuration.loader.impl;

import prisator.entities.configuration.loader.ConfigRuleEntityLoader;
import prisator.entities.entity.EntityPotionEffectRule;
import prisator.entities.entity.type.EntityRuleType;

import java.io.File;

import org.bukkit.configuration.ConfigurationSection;

public class ConfigRuleEntityPotionEffectLoader extends ConfigRuleEntityLoader<EntityPotionEffectRule> {

	@Override
	protected EntityPotionEffectRule loadEntity(ConfigurationSection configurationSection, File file) {
		EntityPotionEffectRule rule = new EntityPotionEffectRule();
		rule.setRuleType(EntityRuleType.POTION_EFFECT);
		return loadDefaults(configurationSection, file, rule);
	}
}
