/*
 * Loads break rules: it reads whether the default drop is kept, then applies the shared material
 * and rule loading.
 */
package prisator.blocks.configuration.loader.impl;

import prisator.blocks.configuration.loader.ConfigRuleBlockLoader;
import prisator.blocks.entity.BlockRuleBreak;
import prisator.blocks.entity.type.BlockRuleType;

import java.io.File;

import org.bukkit.configuration.ConfigurationSection;

public class ConfigRuleBlockBreakLoader extends ConfigRuleBlockLoader<BlockRuleBreak> {

    private static final String DEFAULT_DROP = "defaultDrop";

    @Override
    protected BlockRuleBreak loadEntity(ConfigurationSection configurationSection, File file) {
        BlockRuleBreak blockRuleBreak = new BlockRuleBreak();
        blockRuleBreak.setRuleType(BlockRuleType.BREAK);
        // An absent defaultDrop key yields true, so a rule file that does not mention it keeps the
        // normal drop.
        blockRuleBreak.setDefaultDrop(configurationSection.getBoolean(DEFAULT_DROP, true));

        return loadDefaults(configurationSection, file, blockRuleBreak);
    }
}
