/*
 * Loads form rules with an optional replacement material, and then the shared material and rule
 * fields.
 */
package prisator.blocks.configuration.loader.impl;

import prisator.SysLog;
import prisator.blocks.configuration.loader.ConfigRuleBlockLoader;
import prisator.blocks.entity.BlockRuleForm;
import prisator.blocks.entity.type.BlockRuleType;

import java.io.File;
import java.util.Optional;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;

public class ConfigRuleBlockFormLoader extends ConfigRuleBlockLoader<BlockRuleForm> {

    private static final String REPLACE_MATERIAL = "replaceMaterial";

    @Override
    protected BlockRuleForm loadEntity(ConfigurationSection configurationSection, File file) {
        BlockRuleForm blockRuleForm = new BlockRuleForm();
        blockRuleForm.setRuleType(BlockRuleType.FORM);

        // An absent replaceMaterial key is allowed and stored as empty. A present but unknown
        // name, such as "stne", rejects the rule. This differs from burn rules, where the key is
        // required.
        if (configurationSection.contains(REPLACE_MATERIAL)) {
            try {
                blockRuleForm.setReplaceMaterial(Optional.of(
                        Material.valueOf(configurationSection.getString(REPLACE_MATERIAL).toUpperCase())));
            } catch (IllegalArgumentException e) {
                SysLog.getInstance().configWarning("Cannot find replaceMaterial by name " +
                        configurationSection.getString(REPLACE_MATERIAL) + " in file " +
                        file.getName() + ". Loading of it aborted.");
                return null;
            }
        } else {
            // Empty marks that no replacement was configured, so consumers do not have to test for
            // null.
            blockRuleForm.setReplaceMaterial(Optional.empty());
        }

        return loadDefaults(configurationSection, file, blockRuleForm);
    }
}
