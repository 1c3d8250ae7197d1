/*
 * Lazily created single instance whose loadAllMMRules builds a new ConfigRuleMMSpawnLoader on each
 * call. It loads every spawn rule from the directory given by DirectoryService's
 * getMmSpawnDirectory and hands the resulting list to MMRuleStorage through setMmRuleSpawnList. It
 * keeps no state of its own beyond the instance.
 */
package prisator.integration.mm.configuration;

import prisator.DirectoryService;
import prisator.integration.mm.configuration.loader.ConfigRuleMMLoader;
import prisator.integration.mm.configuration.loader.impl.ConfigRuleMMSpawnLoader;
import prisator.integration.mm.entity.MMRuleSpawn;
import prisator.integration.mm.storage.MMRuleStorage;

public class ConfigRuleMmManager {
    private static ConfigRuleMmManager instance;

    private ConfigRuleMmManager() {

    }

    public static ConfigRuleMmManager getInstance() {
        if (instance == null) {
            instance = new ConfigRuleMmManager();
        }
        return instance;
    }

    public void loadAllMMRules() {
        ConfigRuleMMLoader<MMRuleSpawn> mmSpawnLoader = new ConfigRuleMMSpawnLoader();

        MMRuleStorage.getInstance().setMmRuleSpawnList(
                mmSpawnLoader.loadAllEntities(DirectoryService.getInstance().getMmSpawnDirectory()));
    }
}
