/*
 * Builds an entity-on-entity damage rule from an optional damaging entity type and an optional
 * damage amount, then applies the shared entity defaults.
 */
package prisator.entities.configuration.loader.impl;

import prisator.SysLog;
import prisator.entities.configuration.loader.ConfigRuleEntityLoader;
import prisator.entities.entity.EntityDamageByEntityRule;
import prisator.entities.entity.type.EntityRuleType;

import java.io.File;
import java.util.Optional;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.EntityType;

public class ConfigRuleEntityDamageByEntityLoader extends ConfigRuleEntityLoader<EntityDamageByEntityRule> {

	private static final String ATTACKER_TYPE = "attackerType";
	private static final String DAMAGE = "damage";

	@Override
	protected EntityDamageByEntityRule loadEntity(ConfigurationSection configurationSection, File file) {
		EntityDamageByEntityRule rule = new EntityDamageByEntityRule();
		rule.setRuleType(EntityRuleType.DAMAGE_BY_ENTITY);
		// The damaging entity's name is upper-cased and looked up in EntityType. An unknown name
		// logs a warning and returns null before loadDefaults runs, and a missing key leaves the
		// Optional empty.
		if (configurationSection.contains(ATTACKER_TYPE)) {
			try {
				rule.setAttackerType(Optional.of(EntityType.valueOf(configurationSection.getString(ATTACKER_TYPE).toUpperCase())));
			} catch (IllegalArgumentException e) {
				SysLog.getInstance().configWarning("Cannot find attackerType by name " + configurationSection.getString(ATTACKER_TYPE) + " in file " + file.getName() + ". Loading of it aborted.");
				return null;
			}
		} else {
			rule.setAttackerType(Optional.empty());
		}
		// An empty damage Optional means the key was absent, which is distinct from an explicit
		// 0.0.
		if (configurationSection.contains(DAMAGE)) {
			rule.setDamage(Optional.of(configurationSection.getDouble(DAMAGE)));
		} else {
			rule.setDamage(Optional.empty());
		}
		return loadDefaults(configurationSection, file, rule);
	}
}
