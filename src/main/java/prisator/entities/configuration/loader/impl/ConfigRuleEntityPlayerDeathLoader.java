package prisator.entities.configuration.loader.impl;

import prisator.entities.configuration.loader.ConfigRuleEntityLoader;
import prisator.entities.entity.EntityPlayerDeathRule;
import prisator.entities.entity.type.EntityRuleType;

import java.io.File;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigRuleEntityPlayerDeathLoader extends ConfigRuleEntityLoader<EntityPlayerDeathRule> {

	private static final String KEEP_EXP = "keep.experience";
	private static final String KEEP_INV = "keep.inventory";

	@Override
	protected EntityPlayerDeathRule loadEntity(ConfigurationSection configurationSection, File file) {
		FileConfiguration fileConfiguration = YamlConfiguration.loadConfiguration(file);

		EntityPlayerDeathRule rule = new EntityPlayerDeathRule();
		rule.setRuleType(EntityRuleType.PLAYER_DEATH);
		rule.setKeepExperience(fileConfiguration.getBoolean(KEEP_EXP, false));
		rule.setKeepInventory(fileConfiguration.getBoolean(KEEP_INV, false));
		return loadDefaults(configurationSection, file, rule);
	}
}
