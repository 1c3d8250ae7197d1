/*
 * Builds the tame rule for one configuration section. It creates an empty EntityTameRule and tags
 * it with the TAME rule type. It then returns whatever the inherited loadDefaults gives back for
 * that section, file and rule.
 */
package prisator.entities.configuration.loader.impl;

import prisator.entities.configuration.loader.ConfigRuleEntityLoader;
import prisator.entities.entity.EntityTameRule;
import prisator.entities.entity.type.EntityRuleType;

import java.io.File;

import org.bukkit.configuration.ConfigurationSection;

/**
 * @see ConfigRuleEntityLoader
 */
public class ConfigRuleEntityTameLoader extends ConfigRuleEntityLoader<EntityTameRule> {
    @Override
    protected EntityTameRule loadEntity(ConfigurationSection configurationSection,
            File file) {

        EntityTameRule entityTameRule = new EntityTameRule();
        // The type is set before loadDefaults receives the rule.
        entityTameRule.setRuleType(EntityRuleType.TAME);

        return this.loadDefaults(configurationSection, file,entityTameRule);
    }
}
