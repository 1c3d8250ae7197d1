/*
 * Builds a potion splash rule with no extra keys. Only the rule type is set here; the entity type
 * and the rest come from loadDefaults, whose null result drops the rule.
 */
package prisator.entities.configuration.loader.impl;

import prisator.entities.configuration.loader.ConfigRuleEntityLoader;
import prisator.entities.entity.EntityPotionSplashRule;
import prisator.entities.entity.type.EntityRuleType;

import java.io.File;

import org.bukkit.configuration.ConfigurationSection;

public class ConfigRuleEntityPotionSplashLoader extends ConfigRuleEntityLoader<EntityPotionSplashRule> {

	@Override
	protected EntityPotionSplashRule loadEntity(ConfigurationSection configurationSection, File file) {
		EntityPotionSplashRule rule = new EntityPotionSplashRule();
		rule.setRuleType(EntityRuleType.POTION_SPLASH);
		return loadDefaults(configurationSection, file, rule);
	}
}
