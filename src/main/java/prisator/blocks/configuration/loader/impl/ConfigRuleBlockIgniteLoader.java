/*
 * Loads ignite rules with two optional filters, an ignite cause and the material under the fire,
 * then applies the shared loading.
 */
package prisator.blocks.configuration.loader.impl;

import prisator.SysLog;
import prisator.blocks.configuration.loader.ConfigRuleBlockLoader;
import prisator.blocks.entity.BlockRuleIgnite;
import prisator.blocks.entity.type.BlockRuleType;

import java.io.File;
import java.util.Optional;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.event.block.BlockIgniteEvent;

public class ConfigRuleBlockIgniteLoader extends ConfigRuleBlockLoader<BlockRuleIgnite> {

    private static final String IGNITE_CAUSE = "igniteCause";
    private static final String BLOCK_UNDER_FIRE = "blockUnderFire";

    @Override
    protected BlockRuleIgnite loadEntity(ConfigurationSection configurationSection, File file) {
        BlockRuleIgnite blockRuleIgnite = new BlockRuleIgnite();
        blockRuleIgnite.setRuleType(BlockRuleType.IGNITE);

        // The cause name is upper-cased and matched against BlockIgniteEvent.IgniteCause, so
        // "lava" resolves to LAVA. An absent key becomes empty, while an unknown name rejects the
        // whole rule.
        if (configurationSection.contains(IGNITE_CAUSE)) {
            try {
                blockRuleIgnite.setIgniteCause(Optional.of(
                        BlockIgniteEvent.IgniteCause.valueOf(
                                configurationSection.getString(IGNITE_CAUSE).toUpperCase())));
            } catch (IllegalArgumentException e) {
                SysLog.getInstance().configWarning("Cannot find igniteCause by name " +
                        configurationSection.getString(IGNITE_CAUSE) + " in file " +
                        file.getName() + ". Loading of it aborted.");
                return null;
            }
        } else {
            blockRuleIgnite.setIgniteCause(Optional.empty());
        }

        // This check runs only after the cause was accepted. A rule with both values invalid
        // therefore logs just the cause warning.
        if (configurationSection.contains(BLOCK_UNDER_FIRE)) {
            try {
                blockRuleIgnite.setBlockUnderFire(Optional.of(Material.valueOf(
                        configurationSection.getString(BLOCK_UNDER_FIRE).toUpperCase())));
            } catch (IllegalArgumentException e) {
                SysLog.getInstance().configWarning("Cannot find blockUnderFire by name " +
                        configurationSection.getString(BLOCK_UNDER_FIRE) + " in file " +
                        file.getName() + ". Loading of it aborted.");
                return null;
            }
        } else {
            // Both optionals are always set to a value or to empty before loadDefaults, so neither
            // is left null on a returned rule.
            blockRuleIgnite.setBlockUnderFire(Optional.empty());
        }

        // The shared material and rule checks run last, after both optional filters have been
        // accepted.
        return loadDefaults(configurationSection, file, blockRuleIgnite);
    }
}
