/*
 * Loads place rules, which add nothing beyond the rule type to the shared material and rule
 * loading.
 */
package prisator.blocks.configuration.loader.impl;

import prisator.blocks.configuration.loader.ConfigRuleBlockLoader;
import prisator.blocks.entity.BlockRulePlace;
import prisator.blocks.entity.type.BlockRuleType;

import java.io.File;

import org.bukkit.configuration.ConfigurationSection;

public class ConfigRuleBlockPlaceLoader extends ConfigRuleBlockLoader<BlockRulePlace> {

    @Override
    protected BlockRulePlace loadEntity(ConfigurationSection configurationSection, File file) {
        BlockRulePlace blockRulePlace = new BlockRulePlace();
        blockRulePlace.setRuleType(BlockRuleType.PLACE);

        // A null result means the material or the inherited rule section was rejected, and a
        // warning has already been logged.
        return loadDefaults(configurationSection, file, blockRulePlace);
    }
}
