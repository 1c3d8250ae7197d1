package prisator.player.configuration.loader.impl;

import prisator.player.configuration.loader.ConfigRulePlayerLoader;
import prisator.player.entity.PlayerFishRule;
import prisator.player.entity.type.PlayerRuleType;

import java.io.File;
import java.util.Optional;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.event.player.PlayerFishEvent;

public class ConfigRulePlayerFishLoader extends ConfigRulePlayerLoader<PlayerFishRule> {

    private static final String DEFAULT_DROP = "defaultDrop";
    private static final String STATE = "state";
    private static final String EXP = "exp";

    /**
     * <p> Loads all fields in object from yml file and then returns it for future manipulation </p>
     * @param configurationSection - section that points to rule field in file
     * @param file - current rule yml file
     * @return new PlayerFishRule
     */
    @Override
    protected PlayerFishRule loadEntity(ConfigurationSection configurationSection, File file) {

        PlayerFishRule playerFishRule = new PlayerFishRule();

        playerFishRule.setRuleType(PlayerRuleType.FISH);
        // defaultDrop is true when the key is absent.
        playerFishRule.setDefaultDrop(configurationSection.getBoolean(DEFAULT_DROP, true));
        // The state is always CAUGHT_FISH and is not read from the file.
        playerFishRule.setState(PlayerFishEvent.State.CAUGHT_FISH); // TODO config loading

        // exp is optional: e.g. "exp: 5" gives Optional.of(5), and a missing key gives
        // Optional.empty().
        if (configurationSection.contains(EXP)) {
            playerFishRule.setExp(Optional.of(configurationSection.getInt(EXP)));
        } else {
            playerFishRule.setExp(Optional.empty());
        }

        // May still return null if the common fields fail to load.
        return loadDefaults(configurationSection, file, playerFishRule);
    }
}
