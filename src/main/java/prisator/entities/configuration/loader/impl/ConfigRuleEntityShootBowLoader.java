/*
 * Builds a bow shooting rule with an optional projectile type and applies the shared entity
 * defaults.
 */
package prisator.entities.configuration.loader.impl;

import prisator.SysLog;
import prisator.entities.configuration.loader.ConfigRuleEntityLoader;
import prisator.entities.entity.EntityShootBowRule;
import prisator.entities.entity.type.EntityRuleType;

import java.io.File;
import java.util.Optional;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.EntityType;

public class ConfigRuleEntityShootBowLoader extends ConfigRuleEntityLoader<EntityShootBowRule> {

	private static final String PROJECTILE = "projectile";

	@Override
	protected EntityShootBowRule loadEntity(ConfigurationSection configurationSection, File file) {
		EntityShootBowRule rule = new EntityShootBowRule();
		rule.setRuleType(EntityRuleType.SHOOT_BOW);
		// The projectile name is upper-cased and looked up in EntityType, so "arrow" matches
		// ARROW. An unknown name logs a warning and returns null before loadDefaults, and a
		// missing key leaves the Optional empty.
		if (configurationSection.contains(PROJECTILE)) {
			try {
				rule.setProjectile(Optional.of(EntityType.valueOf(configurationSection.getString(PROJECTILE).toUpperCase())));
			} catch (IllegalArgumentException e) {
				SysLog.getInstance().configWarning("Cannot find projectile by name " + configurationSection.getString(PROJECTILE) + " in file " + file.getName() + ". Loading of it aborted.");
				return null;
			}
		} else {
			rule.setProjectile(Optional.empty());
		}
		return loadDefaults(configurationSection, file, rule);
	}
}
