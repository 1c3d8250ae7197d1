/*
 * Loads fertilize rules, reading a growth chance and a number of growth stages with fallbacks,
 * then applying the shared loading.
 */
package prisator.blocks.configuration.loader.impl;

import prisator.blocks.configuration.loader.ConfigRuleBlockLoader;
import prisator.blocks.entity.BlockRuleFertilize;
import prisator.blocks.entity.type.BlockRuleType;

import java.io.File;

import org.bukkit.configuration.ConfigurationSection;

public class ConfigRuleBlockFertilizeLoader extends ConfigRuleBlockLoader<BlockRuleFertilize> {

    /**
     * The dotted paths address a nested growth section, so both values sit under a single growth
     * key in the file.
     */
    private static final String GROWTH_CHANCE = "growth.chance";
    private static final String GROWTH_STAGES = "growth.stages";

    @Override
    protected BlockRuleFertilize loadEntity(ConfigurationSection configurationSection, File file) {
        BlockRuleFertilize blockRuleFertilize = new BlockRuleFertilize();
        blockRuleFertilize.setRuleType(BlockRuleType.FERTILIZE);

        // Missing values fall back to a chance of 100 and 2 stages. No range check is made here,
        // so a negative or larger value is stored as given.
        blockRuleFertilize.setGrowthChance(configurationSection.getDouble(GROWTH_CHANCE, 100));
        blockRuleFertilize.setGrowthStages(configurationSection.getInt(GROWTH_STAGES, 2));

        return loadDefaults(configurationSection, file, blockRuleFertilize);
    }
}
