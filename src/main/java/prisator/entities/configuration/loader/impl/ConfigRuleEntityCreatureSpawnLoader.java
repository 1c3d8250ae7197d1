/*
 * Builds a creature spawn rule whose cancel chance defaults to 0.0. An optional spawn reason is
 * matched against CreatureSpawnEvent.SpawnReason, and the result goes through the shared entity
 * defaults.
 */
package prisator.entities.configuration.loader.impl;

import prisator.SysLog;
import prisator.entities.configuration.loader.ConfigRuleEntityLoader;
import prisator.entities.entity.EntityRuleCreatureSpawn;
import prisator.entities.entity.type.EntityRuleType;

import java.io.File;
import java.util.Optional;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class ConfigRuleEntityCreatureSpawnLoader extends ConfigRuleEntityLoader<EntityRuleCreatureSpawn> {

	private static final String CANCEL_CHANCE = "cancelChance";
	private static final String SPAWN_REASON = "spawnReason";

	@Override
	protected EntityRuleCreatureSpawn loadEntity(ConfigurationSection configurationSection, File file) {
		EntityRuleCreatureSpawn rule = new EntityRuleCreatureSpawn();
		rule.setRuleType(EntityRuleType.CREATURE_SPAWN);
		rule.setCancelChance(configurationSection.getDouble(CANCEL_CHANCE, 0D));

		// The name is upper-cased before lookup, so "natural" matches NATURAL. An unknown name
		// logs a warning and returns null before loadDefaults, so the entity key is never checked
		// for that rule. Leaving the key out gives an empty Optional rather than a failure.
		if (configurationSection.contains(SPAWN_REASON)) {
			try {
				rule.setSpawnReason(Optional.of(CreatureSpawnEvent.SpawnReason.valueOf(configurationSection.getString(SPAWN_REASON).toUpperCase())));
			} catch (IllegalArgumentException e) {
				SysLog.getInstance().configWarning("Cannot find spawnReason by name " + configurationSection.getString(SPAWN_REASON) + " in file " + file.getName() + ". Loading of it aborted.");
				return null;
			}
		} else {
			rule.setSpawnReason(Optional.empty());
		}
		return loadDefaults(configurationSection, file, rule);
	}
}
