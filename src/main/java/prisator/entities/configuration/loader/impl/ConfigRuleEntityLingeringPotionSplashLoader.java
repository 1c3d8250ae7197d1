/*
 * Builds a lingering potion splash rule from six optional keys in three nested pairs: effect,
 * amplifier and duration. Each key left out becomes an empty Optional, and the filled rule goes
 * through the shared entity defaults.
 */
package prisator.entities.configuration.loader.impl;

import prisator.entities.configuration.loader.ConfigRuleEntityLoader;
import prisator.entities.entity.EntityLingeringPotionSplashRule;
import prisator.entities.entity.type.EntityRuleType;

import java.io.File;
import java.util.Optional;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.potion.PotionType;

public class ConfigRuleEntityLingeringPotionSplashLoader extends ConfigRuleEntityLoader<EntityLingeringPotionSplashRule> {

	/**
	 * The effect and amplifier sections each hold a search value and a replace value. The duration
	 * section holds separate values for the cloud and for the effect.
	 */
	private static final String EFFECT_SEARCH = "effect.search";
	private static final String EFFECT_REPLACE = "effect.replace";
	private static final String AMPLIFIER_SEARCH = "amplifier.search";
	private static final String AMPLIFIER_REPLACE = "amplifier.replace";
	private static final String DURATION_CLOUD = "duration.cloud";
	private static final String DURATION_EFFECT = "duration.effect";

	@Override
	protected EntityLingeringPotionSplashRule loadEntity(ConfigurationSection configurationSection, File file) {
		EntityLingeringPotionSplashRule rule = new EntityLingeringPotionSplashRule();
		rule.setRuleType(EntityRuleType.LINGERING_POTION_SPLASH);
		// The name must match a PotionType constant exactly, case included, because it is not
		// upper-cased first.
		if (configurationSection.contains(EFFECT_SEARCH)) {
			rule.setPotionEffectSearch(Optional.of(PotionType.valueOf(configurationSection.getString(EFFECT_SEARCH))));
		} else {
			rule.setPotionEffectSearch(Optional.empty());
		}
		if (configurationSection.contains(EFFECT_REPLACE)) {
			rule.setPotionEffectReplace(Optional.of(PotionType.valueOf(configurationSection.getString(EFFECT_REPLACE))));
		} else {
			rule.setPotionEffectReplace(Optional.empty());
		}
		// Amplifiers are read as ints only when present, so an empty Optional stays distinct from
		// an explicit 0.
		if (configurationSection.contains(AMPLIFIER_SEARCH)) {
			rule.setPotionAmplifierSearch(Optional.of(configurationSection.getInt(AMPLIFIER_SEARCH)));
		} else {
			rule.setPotionAmplifierSearch(Optional.empty());
		}
		if (configurationSection.contains(AMPLIFIER_REPLACE)) {
			rule.setPotionAmplifierReplace(Optional.of(configurationSection.getInt(AMPLIFIER_REPLACE)));
		} else {
			rule.setPotionAmplifierReplace(Optional.empty());
		}
		// Cloud and effect durations are stored as the raw ints from config, with no unit
		// conversion here.
		if (configurationSection.contains(DURATION_CLOUD)) {
			rule.setDurationOfCloud(Optional.of(configurationSection.getInt(DURATION_CLOUD)));
		} else {
			rule.setDurationOfCloud(Optional.empty());
		}
		if (configurationSection.contains(DURATION_EFFECT)) {
			rule.setDurationOfEffect(Optional.of(configurationSection.getInt(DURATION_EFFECT)));
		} else {
			rule.setDurationOfEffect(Optional.empty());
		}
		return loadDefaults(configurationSection, file, rule);
	}
}
