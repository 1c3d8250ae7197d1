/*
 * Loads every kind of entity rule from its own directory and stores the results in the shared
 * EntityRuleStorage singleton. A single lazily created instance exposes loadAllEntityRules. That
 * method pairs fifteen typed loaders, each with the matching DirectoryService directory, and
 * passes each loader's result to the storage setter for the same rule type. Storage is filled one
 * rule kind at a time, in the order the setters are called.
 */
package prisator.entities.configuration;

import prisator.DirectoryService;
import prisator.entities.configuration.loader.ConfigRuleEntityLoader;
import prisator.entities.configuration.loader.impl.ConfigRuleEntityBreedLoader;
import prisator.entities.configuration.loader.impl.ConfigRuleEntityCreatureSpawnLoader;
import prisator.entities.configuration.loader.impl.ConfigRuleEntityDamageByBlockLoader;
import prisator.entities.configuration.loader.impl.ConfigRuleEntityDamageByEntityLoader;
import prisator.entities.configuration.loader.impl.ConfigRuleEntityDeathLoader;
import prisator.entities.configuration.loader.impl.ConfigRuleEntityExpBottleLoader;
import prisator.entities.configuration.loader.impl.ConfigRuleEntityExplodeLoader;
import prisator.entities.configuration.loader.impl.ConfigRuleEntityFoodLevelChangeLoader;
import prisator.entities.configuration.loader.impl.ConfigRuleEntityLingeringPotionSplashLoader;
import prisator.entities.configuration.loader.impl.ConfigRuleEntityPickupItemLoader;
import prisator.entities.configuration.loader.impl.ConfigRuleEntityPlayerDeathLoader;
import prisator.entities.configuration.loader.impl.ConfigRuleEntityPotionEffectLoader;
import prisator.entities.configuration.loader.impl.ConfigRuleEntityPotionSplashLoader;
import prisator.entities.configuration.loader.impl.ConfigRuleEntityShootBowLoader;
import prisator.entities.configuration.loader.impl.ConfigRuleEntityTameLoader;
import prisator.entities.entity.EntityBreedRule;
import prisator.entities.entity.EntityDamageByBlockRule;
import prisator.entities.entity.EntityDamageByEntityRule;
import prisator.entities.entity.EntityDeathRule;
import prisator.entities.entity.EntityExpBottleRule;
import prisator.entities.entity.EntityExplodeRule;
import prisator.entities.entity.EntityFoodLevelChangeRule;
import prisator.entities.entity.EntityLingeringPotionSplashRule;
import prisator.entities.entity.EntityPickupItemRule;
import prisator.entities.entity.EntityPlayerDeathRule;
import prisator.entities.entity.EntityPotionEffectRule;
import prisator.entities.entity.EntityPotionSplashRule;
import prisator.entities.entity.EntityRuleCreatureSpawn;
import prisator.entities.entity.EntityShootBowRule;
import prisator.entities.entity.EntityTameRule;
import prisator.entities.storage.EntityRuleStorage;

/**
 * Holds no state besides the singleton reference. Each call to loadAllEntityRules builds new
 * loader objects, so calling it again loads every rule kind afresh.
 */
public class ConfigRuleEntityManager {
    /**
     * Stays null until the first getInstance call, then is reused by every later call.
     */
    private static ConfigRuleEntityManager instance;

    /**
     * Private, so getInstance is the only way to obtain the manager.
     */
    private ConfigRuleEntityManager() {

    }

    public static ConfigRuleEntityManager getInstance() {
        // The instance is created only on first use.
        if (instance == null) {
            instance = new ConfigRuleEntityManager();
        }
        return instance;
    }

    /**
     * All loaders are built first, then used once each, every one feeding one storage setter. If a
     * load throws, the setters after it are not reached, and those rule kinds are not updated by
     * this call.
     */
    public void loadAllEntityRules() {
        // Each loader is typed by its rule class through ConfigRuleEntityLoader, so its
        // loadAllEntities result matches only the storage setter for that same rule type.
        ConfigRuleEntityLoader<EntityBreedRule> entityBreedRuleConfigRuleEntityLoader = new ConfigRuleEntityBreedLoader();
        ConfigRuleEntityLoader<EntityDamageByBlockRule> entityDamageByBlockRuleConfigRuleEntityLoader = new ConfigRuleEntityDamageByBlockLoader();
        ConfigRuleEntityLoader<EntityDamageByEntityRule> entityDamageByEntityRuleConfigRuleEntityLoader = new ConfigRuleEntityDamageByEntityLoader();
        ConfigRuleEntityLoader<EntityDeathRule> entityDeathRuleConfigRuleEntityLoader = new ConfigRuleEntityDeathLoader();
        ConfigRuleEntityLoader<EntityExpBottleRule> entityExpBottleRuleConfigRuleEntityLoader = new ConfigRuleEntityExpBottleLoader();
        ConfigRuleEntityLoader<EntityExplodeRule> entityExplodeRuleConfigRuleEntityLoader = new ConfigRuleEntityExplodeLoader();
        ConfigRuleEntityLoader<EntityFoodLevelChangeRule> entityFoodLevelChangeRuleConfigRuleEntityLoader = new ConfigRuleEntityFoodLevelChangeLoader();
        ConfigRuleEntityLoader<EntityLingeringPotionSplashRule> entityLingeringPotionSplashRuleConfigRuleEntityLoader = new ConfigRuleEntityLingeringPotionSplashLoader();
        ConfigRuleEntityLoader<EntityPickupItemRule> entityPickupItemRuleConfigRuleEntityLoader = new ConfigRuleEntityPickupItemLoader();
        ConfigRuleEntityLoader<EntityPlayerDeathRule> entityPlayerDeathRuleConfigRuleEntityLoader = new ConfigRuleEntityPlayerDeathLoader();
        ConfigRuleEntityLoader<EntityPotionEffectRule> entityPotionEffectRuleConfigRuleEntityLoader = new ConfigRuleEntityPotionEffectLoader();
        ConfigRuleEntityLoader<EntityPotionSplashRule> entityPotionSplashRuleConfigRuleEntityLoader = new ConfigRuleEntityPotionSplashLoader();
        // The rule type here is EntityRuleCreatureSpawn, with "Rule" before the event name, unlike
        // its neighbours. Search for that spelling when tracing this rule kind.
        ConfigRuleEntityLoader<EntityRuleCreatureSpawn> entityRuleCreatureSpawnConfigRuleEntityLoader = new ConfigRuleEntityCreatureSpawnLoader();
        ConfigRuleEntityLoader<EntityShootBowRule> entityShootBowRuleConfigRuleEntityLoader = new ConfigRuleEntityShootBowLoader();
        ConfigRuleEntityLoader<EntityTameRule> entityTameRuleConfigRuleEntityLoader = new ConfigRuleEntityTameLoader();

        // Every line below follows one pattern: fetch the rule kind's directory, load all rules
        // from it, and hand the result to the storage setter. Adding a rule kind means adding a
        // loader, a directory getter and a setter call together in this method.
        EntityRuleStorage.getInstance().setEntityBreedRuleList(entityBreedRuleConfigRuleEntityLoader.loadAllEntities(DirectoryService.getInstance().getEntityBreedDirectory()));
        EntityRuleStorage.getInstance().setEntityDamageByBlockRuleList(entityDamageByBlockRuleConfigRuleEntityLoader.loadAllEntities(DirectoryService.getInstance().getEntityDamageByBlockDirectory()));
        EntityRuleStorage.getInstance().setEntityDamageByEntityRuleList(entityDamageByEntityRuleConfigRuleEntityLoader.loadAllEntities(DirectoryService.getInstance().getEntityDamageByEntityDirectory()));
        EntityRuleStorage.getInstance().setEntityDeathRuleList(entityDeathRuleConfigRuleEntityLoader.loadAllEntities(DirectoryService.getInstance().getEntityDeathDirectory()));
        EntityRuleStorage.getInstance().setEntityExpBottleRuleList(entityExpBottleRuleConfigRuleEntityLoader.loadAllEntities(DirectoryService.getInstance().getEntityExpBottleDirectory()));
        EntityRuleStorage.getInstance().setEntityExplodeRuleList(entityExplodeRuleConfigRuleEntityLoader.loadAllEntities(DirectoryService.getInstance().getEntityExplodeDirectory()));
        EntityRuleStorage.getInstance().setEntityFoodLevelChangeRuleList(entityFoodLevelChangeRuleConfigRuleEntityLoader.loadAllEntities(DirectoryService.getInstance().getEntityFoodLevelChangeDirectory()));
        EntityRuleStorage.getInstance().setEntityLingeringPotionSplashRuleList(entityLingeringPotionSplashRuleConfigRuleEntityLoader.loadAllEntities(DirectoryService.getInstance().getEntityLingeringPotionSplashDirectory()));
        EntityRuleStorage.getInstance().setEntityPickupItemRuleList(entityPickupItemRuleConfigRuleEntityLoader.loadAllEntities(DirectoryService.getInstance().getEntityPickupItemDirectory()));
        EntityRuleStorage.getInstance().setEntityPlayerDeathRuleList(entityPlayerDeathRuleConfigRuleEntityLoader.loadAllEntities(DirectoryService.getInstance().getEntityPlayerDeathDirectory()));
        EntityRuleStorage.getInstance().setEntityPotionEffectRuleList(entityPotionEffectRuleConfigRuleEntityLoader.loadAllEntities(DirectoryService.getInstance().getEntityPotionEffectDirectory()));
        EntityRuleStorage.getInstance().setEntityPotionSplashRuleList(entityPotionSplashRuleConfigRuleEntityLoader.loadAllEntities(DirectoryService.getInstance().getEntityPotionSplashDirectory()));
        // The creature spawn loader reads getEntityCreatureSpawnDirectory, and its result goes to
        // setEntityRuleCreatureSpawnList, which follows the rule class name.
        EntityRuleStorage.getInstance().setEntityRuleCreatureSpawnList(entityRuleCreatureSpawnConfigRuleEntityLoader.loadAllEntities(DirectoryService.getInstance().getEntityCreatureSpawnDirectory()));
        EntityRuleStorage.getInstance().setEntityShootBowRuleList(entityShootBowRuleConfigRuleEntityLoader.loadAllEntities(DirectoryService.getInstance().getEntityShootBowDirectory()));
        // Tame rules are loaded last, so once this line returns, every rule kind above has been
        // passed to storage.
        EntityRuleStorage.getInstance().setEntityTameRuleList(entityTameRuleConfigRuleEntityLoader.loadAllEntities(DirectoryService.getInstance().getEntityTameDirectory()));

    }
}
