/*
 * Loads fade rules, which carry no fields beyond the rule type and the shared material and rule
 * data.
 */
package prisator.blocks.configuration.loader.impl;

import prisator.blocks.configuration.loader.ConfigRuleBlockLoader;
import prisator.blocks.entity.BlockRuleFade;
import prisator.blocks.entity.type.BlockRuleType;

import java.io.File;

import org.bukkit.configuration.ConfigurationSection;

public class ConfigRuleBlockFadeLoader extends ConfigRuleBlockLoader<BlockRuleFade> {

    @Override
    protected BlockRuleFade loadEntity(ConfigurationSection configurationSection, File file) {
        BlockRuleFade blockRuleFade = new BlockRuleFade();
        blockRuleFade.setRuleType(BlockRuleType.FADE);

        // A fade rule fails only through loadDefaults, when the material or the inherited rule
        // section is invalid.
        return loadDefaults(configurationSection, file, blockRuleFade);
    }
}
