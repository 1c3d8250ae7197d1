/*
 * Loads damage rules, whose one own field is an optional instant-break flag.
 */
package prisator.blocks.configuration.loader.impl;

import prisator.blocks.configuration.loader.ConfigRuleBlockLoader;
import prisator.blocks.entity.BlockRuleDamage;
import prisator.blocks.entity.type.BlockRuleType;

import java.io.File;
import java.util.Optional;

import org.bukkit.configuration.ConfigurationSection;

public class ConfigRuleBlockDamageLoader extends ConfigRuleBlockLoader<BlockRuleDamage> {

    private static final String INSTANT_BREAK = "instantBreak";

    @Override
    protected BlockRuleDamage loadEntity(ConfigurationSection configurationSection, File file) {
        BlockRuleDamage blockRuleDamage = new BlockRuleDamage();
        blockRuleDamage.setRuleType(BlockRuleType.DAMAGE);
        // An Optional keeps the cases "key absent" (empty) and "explicitly false" (Optional of
        // false) apart, so consumers can fall back to normal behaviour when the key is missing.
        if (configurationSection.contains(INSTANT_BREAK)) {
            blockRuleDamage.setInstantBreak(Optional.of(configurationSection.getBoolean(INSTANT_BREAK)));
        } else {
            blockRuleDamage.setInstantBreak(Optional.empty());
        }

        return loadDefaults(configurationSection, file, blockRuleDamage);
    }
}
