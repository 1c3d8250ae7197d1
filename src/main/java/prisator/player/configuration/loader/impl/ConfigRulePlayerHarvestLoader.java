package prisator.player.configuration.loader.impl;

import prisator.SysLog;
import prisator.player.configuration.loader.ConfigRulePlayerLoader;
import prisator.player.entity.PlayerHarvestRule;
import prisator.player.entity.type.PlayerRuleType;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;

public class ConfigRulePlayerHarvestLoader extends ConfigRulePlayerLoader<PlayerHarvestRule> {

    private static final String DEFAULT_DROP = "defaultDrop";
    private static final String BLOCK_TYPE = "blockType";

    /**
     * <p> Loads all fields in object from yml file and then returns it for future manipulation </p>
     * @param configurationSection - section that points to rule field in file
     * @param file - current rule yml file
     * @return new PlayerHarvestRule
     */
    @Override
    protected PlayerHarvestRule loadEntity(ConfigurationSection configurationSection, File file) {

        PlayerHarvestRule playerHarvestRule = new PlayerHarvestRule();

        playerHarvestRule.setRuleType(PlayerRuleType.HARVEST);
        // defaultDrop is true when the key is absent.
        playerHarvestRule.setDefaultDrop(configurationSection.getBoolean(DEFAULT_DROP, true));
        // blockType is required. A missing key or an unknown name logs a warning and returns null,
        // so the rule is skipped. The name is upper-cased first, e.g. "wheat" becomes WHEAT.
        if (configurationSection.contains(BLOCK_TYPE)) {
            try {
                playerHarvestRule.setBlockType(Material.valueOf(configurationSection.getString(BLOCK_TYPE).toUpperCase()));
            } catch (IllegalArgumentException e) {
                SysLog.getInstance().configWarning("Cannot find blockType by name " + configurationSection.getString(BLOCK_TYPE) + " in file " + file.getName() + ". Loading of it aborted.");
                return null;
            }
        } else {
            SysLog.getInstance().configWarning("Cannot find blockType field in file " + file.getName() + ". Loading of it aborted.");
            return null;
        }

        return loadDefaults(configurationSection, file, playerHarvestRule);
    }
}
