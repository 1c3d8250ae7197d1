/*
 * Loads furnace smelt rules: a required source material, a required result that names an item map,
 * and then the shared material and rule fields. Each check returns null with a warning as soon as
 * it fails, so later fields are not read for a rejected rule. The result is looked up by name in
 * ItemMapStorage, which must therefore be filled before this loader runs.
 */
package prisator.blocks.configuration.loader.impl;

import prisator.SysLog;
import prisator.blocks.configuration.loader.ConfigRuleBlockLoader;
import prisator.blocks.entity.BlockRuleFurnaceSmelt;
import prisator.blocks.entity.type.BlockRuleType;
import prisator.entity.ItemMap;
import prisator.entity.storage.ItemMapStorage;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;

public class ConfigRuleBlockFurnaceSmeltLoader extends ConfigRuleBlockLoader<BlockRuleFurnaceSmelt> {

    private static final String SOURCE = "source";
    private static final String RESULT = "result";

    @Override
    protected BlockRuleFurnaceSmelt loadEntity(ConfigurationSection configurationSection, File file) {
        BlockRuleFurnaceSmelt blockRuleFurnaceSmelt = new BlockRuleFurnaceSmelt();
        blockRuleFurnaceSmelt.setRuleType(BlockRuleType.FURNACE_SMELT);

        // Source is resolved through the same upper-cased enum lookup as the block material, so
        // "iron_ore" becomes IRON_ORE.
        if (configurationSection.contains(SOURCE)) {
            try {
                blockRuleFurnaceSmelt.setSource(Material.valueOf(configurationSection.getString(SOURCE).toUpperCase()));
            } catch (IllegalArgumentException e) {
                SysLog.getInstance().configWarning("Cannot find source by name " +
                        configurationSection.getString(SOURCE) + " in file " +
                        file.getName() + ". Loading of it aborted.");
                return null;
            }
        } else {
            SysLog.getInstance().configWarning("Cannot find source field in file " +
                    file.getName() + ". Loading of it aborted.");
            return null;
        }

        // The result value is a name, not a material. It must match an item map already held in
        // ItemMapStorage, and a name with no match counts as an error just like a missing key.
        if (configurationSection.contains(RESULT)) {
            ItemMap itemMap = ItemMapStorage.getInstance().findItemMapByName(configurationSection.getString(RESULT));
            if (itemMap == null) {
                SysLog.getInstance().configWarning("Cannot find itemMap in result field with name " +
                        configurationSection.getString(RESULT) + " in file " +
                        file.getName() + ". Loading of it aborted.");
                return null;
            } else {
                blockRuleFurnaceSmelt.setResult(itemMap);
            }
        } else {
            SysLog.getInstance().configWarning("Cannot find result field in file " +
                    file.getName() + ". Loading of it aborted.");
            return null;
        }

        // The inherited material field is still required after source and result, so a valid smelt
        // rule needs three resolved values.
        return loadDefaults(configurationSection, file, blockRuleFurnaceSmelt);
    }
}
