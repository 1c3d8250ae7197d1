/*
 * Adds the shared block-rule step, material lookup followed by the inherited rule loading, on top
 * of the generic ConfigRuleLoader. Subclasses fill in their type-specific fields and then hand the
 * partly built rule to loadDefaults.
 */
package prisator.blocks.configuration.loader;

import prisator.SysLog;
import prisator.blocks.entity.BlockRule;
import prisator.configuration.ConfigRuleLoader;
import prisator.exception.CannotLoadSpecException;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;

public abstract class ConfigRuleBlockLoader<T extends BlockRule> extends ConfigRuleLoader<T> {

    /**
     * Configuration key for the block material; every block rule requires it.
     */
    private static final String MATERIAL = "material";

    /**
     * Upper-cases the configured name before the enum lookup, so "stone" resolves to STONE. If the
     * key is missing or the name is unknown, a warning is logged and null is returned.
     */
    private T loadMaterial(ConfigurationSection configurationSection, File file, T blockRule) {
        if (configurationSection.contains(MATERIAL)) {
            try {
                blockRule.setMaterial(Material.valueOf(configurationSection.getString(MATERIAL).toUpperCase()));
            } catch (IllegalArgumentException e) {
                SysLog.getInstance().configWarning("Cannot find material by name " +
                        configurationSection.getString(MATERIAL) + " in file " +
                        file.getName() + ". Loading of it aborted.");
                return null;
            }
        } else {
            SysLog.getInstance().configWarning("Cannot find material field in file " +
                    file.getName() + ". Loading of it aborted.");
            return null;
        }
        return blockRule;
    }

    /**
     * Returns null if either the material or the inherited rule section fails. A
     * CannotLoadSpecException is turned into a config warning with its own message instead of
     * being propagated.
     */
    protected T loadDefaults(ConfigurationSection configurationSection, File file, T blockRule) {
        blockRule = loadMaterial(configurationSection, file, blockRule);
        if (blockRule == null) {
            return null;
        }
        try {
            return loadRule(configurationSection, file, blockRule);
        } catch (CannotLoadSpecException e) {
            SysLog.getInstance().configWarning(e.getMessage());
            return null;
        }
    }
}
