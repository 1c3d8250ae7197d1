/*
 * Builds a block damage rule from an optional material name and an optional damage amount, then
 * applies the shared entity defaults.
 */
package prisator.entities.configuration.loader.impl;

import prisator.SysLog;
import prisator.entities.configuration.loader.ConfigRuleEntityLoader;
import prisator.entities.entity.EntityDamageByBlockRule;
import prisator.entities.entity.type.EntityRuleType;

import java.io.File;
import java.util.Optional;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;

public class ConfigRuleEntityDamageByBlockLoader extends ConfigRuleEntityLoader<EntityDamageByBlockRule> {

	private static final String MATERIAL = "material";
	private static final String DAMAGE = "damage";

	@Override
	protected EntityDamageByBlockRule loadEntity(ConfigurationSection configurationSection, File file) {
		EntityDamageByBlockRule rule = new EntityDamageByBlockRule();
		rule.setRuleType(EntityRuleType.DAMAGE_BY_BLOCK);
		// Material is upper-cased before the enum lookup. An unknown name aborts with a warning
		// and null before loadDefaults runs, while a missing key leaves the Optional empty.
		if (configurationSection.contains(MATERIAL)) {
			try {
				rule.setBlockType(Optional.of(Material.valueOf(configurationSection.getString(MATERIAL).toUpperCase())));
			} catch (IllegalArgumentException e) {
				SysLog.getInstance().configWarning("Cannot find material by name " + configurationSection.getString(MATERIAL) + " in file " + file.getName() + ". Loading of it aborted.");
				return null;
			}
		} else {
			rule.setBlockType(Optional.empty());
		}
		// Damage is read as a double only when the key is present, so an empty Optional can be
		// told apart from an explicit 0.0.
		if (configurationSection.contains(DAMAGE)) {
			rule.setDamage(Optional.of(configurationSection.getDouble(DAMAGE)));
		} else {
			rule.setDamage(Optional.empty());
		}
		return loadDefaults(configurationSection, file, rule);
	}
}
