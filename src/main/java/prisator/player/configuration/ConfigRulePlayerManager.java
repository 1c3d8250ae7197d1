/*
 * Lazily created singleton that reloads player rules: one loader per rule kind reads its own
 * directory, and the result replaces the matching list in PlayerRuleStorage.
 */
package prisator.player.configuration;

import prisator.DirectoryService;
import prisator.player.configuration.loader.ConfigRulePlayerLoader;
import prisator.player.configuration.loader.impl.ConfigRulePlayerFishLoader;
import prisator.player.configuration.loader.impl.ConfigRulePlayerHarvestLoader;
import prisator.player.configuration.loader.impl.ConfigRulePlayerShearEntityLoader;
import prisator.player.entity.PlayerFishRule;
import prisator.player.entity.PlayerHarvestRule;
import prisator.player.entity.PlayerShearEntityRule;
import prisator.player.storage.PlayerRuleStorage;

public class ConfigRulePlayerManager {

    private static ConfigRulePlayerManager instance;

    private ConfigRulePlayerManager() {
    }

    public static ConfigRulePlayerManager getInstance() {
        return instance == null ? (instance = new ConfigRulePlayerManager()) : instance;
    }

    /**
     * Each call builds fresh loaders and overwrites all three stored lists, so nothing from an
     * earlier load is kept. Fish, shear and harvest load in that order.
     */
    public void loadAllPlayerRules() {
        // The loaders' loadEntity methods return null for a section they reject, after logging a
        // config warning.
        ConfigRulePlayerLoader<PlayerFishRule> playerFishLoader = new ConfigRulePlayerFishLoader();
        ConfigRulePlayerLoader<PlayerShearEntityRule> playerShearLoader = new ConfigRulePlayerShearEntityLoader();
        ConfigRulePlayerLoader<PlayerHarvestRule> playerHarvestLoader = new ConfigRulePlayerHarvestLoader();

        PlayerRuleStorage.getInstance().setPlayerFishRules(playerFishLoader.loadAllEntities(DirectoryService.getInstance().getPlayerFishDirectory()));
        PlayerRuleStorage.getInstance().setPlayerShearEntityRules(playerShearLoader.loadAllEntities(DirectoryService.getInstance().getPlayerShearDirectory()));
        PlayerRuleStorage.getInstance().setPlayerHarvestRules(playerHarvestLoader.loadAllEntities(DirectoryService.getInstance().getPlayerHarvestDirectory()));
    }
}
