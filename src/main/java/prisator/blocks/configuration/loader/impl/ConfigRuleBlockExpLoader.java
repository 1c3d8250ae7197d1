/*
 * Loads exp rules, which require an amount of experience to drop before the shared material and
 * rule loading runs.
 */
package prisator.blocks.configuration.loader.impl;

import prisator.SysLog;
import prisator.blocks.configuration.loader.ConfigRuleBlockLoader;
import prisator.blocks.entity.BlockRuleExp;
import prisator.blocks.entity.type.BlockRuleType;

import java.io.File;

import org.bukkit.configuration.ConfigurationSection;

public class ConfigRuleBlockExpLoader extends ConfigRuleBlockLoader<BlockRuleExp>{

    private static final String EXP_TO_DROP = "expToDrop";

    @Override
    protected BlockRuleExp loadEntity(ConfigurationSection configurationSection, File file) {
        BlockRuleExp blockRuleExp = new BlockRuleExp();
        blockRuleExp.setRuleType(BlockRuleType.EXP);

        // Unlike most optional fields in the other loaders, expToDrop has no default, and a
        // missing key rejects the whole rule.
        if (configurationSection.contains(EXP_TO_DROP)) {
            blockRuleExp.setExpToDrop(configurationSection.getInt(EXP_TO_DROP));
        } else {
            // The warning includes the section name as well as the file name, because one file can
            // hold several sections.
            SysLog.getInstance().configWarning("Cannot find " + EXP_TO_DROP +
                    " property in file " + file.getName() + " with section " +
                    configurationSection.getName() + ". Loading of rule aborted.");
            return null;
        }

        return loadDefaults(configurationSection, file, blockRuleExp);
    }
}
