/*
 * Loads burn rules, which need a replacement material on top of the shared material and rule
 * fields.
 */
package prisator.blocks.configuration.loader.impl;

import prisator.SysLog;
import prisator.blocks.configuration.loader.ConfigRuleBlockLoader;
import prisator.blocks.entity.BlockRuleBurn;
import prisator.blocks.entity.type.BlockRuleType;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;

public class ConfigRuleBlockBurnLoader extends ConfigRuleBlockLoader<BlockRuleBurn> {

    private static final String REPLACE_MATERIAL = "replaceMaterial";

    @Override
    protected BlockRuleBurn loadEntity(ConfigurationSection configurationSection, File file) {
        BlockRuleBurn blockRuleBurn = new BlockRuleBurn();
        blockRuleBurn.setRuleType(BlockRuleType.BURN);

        try {
            // replaceMaterial is mandatory here. When the key is absent, getString returns null
            // and toUpperCase throws NullPointerException. That exception is caught together with
            // unknown names, so both cases abort the rule, and the warning then shows "null" as
            // the name.
            blockRuleBurn.setReplaceMaterial(Material.valueOf(configurationSection.getString(REPLACE_MATERIAL).toUpperCase()));
        } catch (IllegalArgumentException | NullPointerException e) {
            SysLog.getInstance().configWarning("Cannot find replaceMaterial by name " +
                    configurationSection.getString(REPLACE_MATERIAL) + " in file " +
                    file.getName() + ". Loading of it aborted.");
            return null;
        }

        // This line is reached only after replaceMaterial resolved, so a failed burn rule never
        // reaches the material lookup.
        return loadDefaults(configurationSection, file, blockRuleBurn);
    }
}
