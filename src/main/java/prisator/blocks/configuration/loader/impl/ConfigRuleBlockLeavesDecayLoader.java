/*
 * Loads leaves decay rules, which have no fields of their own beyond the rule type and the shared
 * material and rule data.
 */
package prisator.blocks.configuration.loader.impl;

import prisator.blocks.configuration.loader.ConfigRuleBlockLoader;
import prisator.blocks.entity.BlockRuleLeavesDecay;
import prisator.blocks.entity.type.BlockRuleType;

import java.io.File;

import org.bukkit.configuration.ConfigurationSection;

public class ConfigRuleBlockLeavesDecayLoader extends ConfigRuleBlockLoader<BlockRuleLeavesDecay> {

    @Override
    protected BlockRuleLeavesDecay loadEntity(ConfigurationSection configurationSection, File file) {
        BlockRuleLeavesDecay blockRuleLeavesDecay = new BlockRuleLeavesDecay();
        blockRuleLeavesDecay.setRuleType(BlockRuleType.LEAVES_DECAY);

        // Failure comes only from loadDefaults, through a missing or unknown material or a rule
        // section that cannot be loaded.
        return loadDefaults(configurationSection, file, blockRuleLeavesDecay);
    }
}
