/*
 * Builds Profile objects from YAML files in a directory and adds them to the shared
 * ProfileStorage. Each file lists rules by name under nested sections such as rule.block.break,
 * and loadProfile matches every name against the rule lists already held by the block, entity,
 * player, weather and MM rule storages, and matches group names against GroupStorage. These
 * lookups read the storages at load time, so the storages must be filled before loadAllProfiles
 * runs. A name with no match is dropped without any message. The loader keeps no state of its own
 * beyond its single instance.
 */
package prisator.profile.configuration;

import prisator.blocks.storage.BlockRuleStorage;
import prisator.configuration.DirectoryScanner;
import prisator.entities.storage.EntityRuleStorage;
import prisator.entity.Rule;
import prisator.integration.mm.storage.MMRuleStorage;
import prisator.player.storage.PlayerRuleStorage;
import prisator.profile.entity.Profile;
import prisator.profile.storage.ProfileStorage;
import prisator.storage.GroupStorage;
import prisator.weather.storage.WeatherRuleStorage;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Singleton that holds the configuration key pieces and maps each config path to one storage list
 * and one profile list.
 */
public class ProfileConfigLoader {

    /**
     * Created lazily by getInstance and never reset in this class.
     */
    private static ProfileConfigLoader instance;
    /**
     * Top-level key for the profile name; when it is absent, loadProfile uses the file name
     * without its extension.
     */
    private static final String NAME = "name";
    /**
     * Root section under which every rule list sits; group names are read from a separate
     * top-level key instead.
     */
    private static final String RULE = "rule";
    /**
     * Suffix keys start with a dot so that plain concatenation yields Bukkit section paths. For
     * example, RULE + BLOCK + BREAK gives "rule.block.break", which reads the list nested under
     * rule, then block, then break in the YAML.
     */
    private static final String BLOCK = ".block";
    private static final String BREAK = ".break";
    private static final String BURN = ".burn";
    private static final String DAMAGE = ".damage";
    private static final String FADE = ".fade";
    private static final String FERTILIZE = ".fertilize";
    private static final String FORM = ".form";
    private static final String IGNITE = ".ignite";
    private static final String LEAVES_DECAY = ".leavesDecay";
    private static final String PLACE = ".place";
    private static final String FURNACE_SMELT = ".furnaceSmelt";
    private static final String EXP = ".exp";
    /**
     * ENTITY, PLAYER, WEATHER and MM are category segments like BLOCK. The constants that follow
     * each one are the event segments that loadProfile joins to it.
     */
    private static final String ENTITY = ".entity";
    private static final String BREED = ".breed";
    private static final String DAMAGE_BY_BLOCK = ".damageByBlock";
    private static final String DAMAGE_BY_ENTITY = ".damageByEntity";
    private static final String DEATH = ".death";
    private static final String EXP_BOTTLE = ".expBottle";
    private static final String EXPLODE = ".explode";
    private static final String FOOD_LEVEL_CHANGE = ".foodLevelChange";
    private static final String LINGERING_POTION_SPLASH = ".lingeringPotionSplash";
    private static final String PICKUP_ITEM = ".pickupItem";
    private static final String PLAYER_DEATH = ".playerDeath";
    private static final String POTION_EFFECT = ".potionEffect";
    private static final String POTION_SPLASH = ".potionSplash";
    private static final String CREATURE_SPAWN = ".creatureSpawn";
    private static final String SHOOT_BOW = ".shootBow";
    private static final String TAME = ".tame";
    private static final String PLAYER = ".player";
    private static final String FISH = ".fish";
    private static final String SHEAR = ".shear";
    private static final String HARVEST = ".harvest";
    private static final String WEATHER = ".weather";
    private static final String CHANGE = ".change";
    private static final String MM = ".mm";
    private static final String SPAWN = ".spawn";
    /**
     * Top-level list of group names, read from the file root rather than from the rule section.
     */
    private static final String GROUPS = "groups";

    /**
     * The first call creates the loader, and every later call returns that same object.
     */
    public static ProfileConfigLoader getInstance(){
        if(instance == null){
            instance = new ProfileConfigLoader();
        }

        return instance;
    }

    /**
     * Private so that the only instance comes from getInstance.
     */
    private ProfileConfigLoader(){

    }

    /**
     * Loads every file that DirectoryScanner returns for the directory and appends each resulting
     * profile to ProfileStorage. The storage is not cleared first, so profiles already stored stay
     * there, and a second call adds the newly loaded profiles next to them.
     */
    public void loadAllProfiles(File directory){
        DirectoryScanner directoryScanner = new DirectoryScanner();
        // scanForYmlFiles decides which files are read. loadProfile then expects each file name to
        // contain a dot for its name fallback.
        List<File> files = directoryScanner.scanForYmlFiles(directory);

        // Files are handled in the order of the returned list, which is also the order in which
        // profiles reach storage.
        for(File file:files){
            Profile profile = loadProfile(file);
            if(profile != null){
                // The profile goes straight into the collection returned by getProfiles, so
                // storage sees it as soon as this line runs.
                ProfileStorage.getInstance().getProfiles().add(profile);
            }
        }
    }

    /**
     * Reads one file and builds its profile. Each section follows one pattern: read a list of
     * names with getStringList, then for each name add every rule from the matching storage list
     * whose getName equals that name exactly, including case. A missing section gives an empty
     * list, so that rule type gets nothing added. A name that matches two stored rules adds both,
     * and a name listed twice is matched twice.
     */
    private Profile loadProfile(File file){
        // Parses the whole file at once; every later read comes from this in-memory configuration.
        FileConfiguration fileConfiguration = YamlConfiguration.loadConfiguration(file);
        Profile profile = new Profile();
        // The fallback cuts the file name at its last dot, so "arena.main.yml" becomes
        // "arena.main". Java evaluates the fallback argument before getString runs, even when name
        // is present. For a file name with no dot, lastIndexOf gives -1 and substring(0, -1)
        // throws.
        profile.setName(fileConfiguration.getString(NAME, file.getName().substring(0, file.getName().lastIndexOf("."))));

        //BLOCK Rules
        fileConfiguration.getStringList(RULE + BLOCK + BREAK).forEach(ruleName -> {
            // The storage list is streamed once per configured name, so the work grows with names
            // times stored rules. Additions follow the file's name order first and the storage
            // order second.
            BlockRuleStorage.getInstance().getBlockRuleBreakList().stream()
                    .filter(blockRuleBreak -> blockRuleBreak.getName().equals(ruleName))
                    .forEach(blockRuleBreak -> profile.getBlockRuleBreakList().add(blockRuleBreak));
        });

        fileConfiguration.getStringList(RULE + BLOCK + BURN).forEach(ruleName -> {
            BlockRuleStorage.getInstance().getBlockRuleBurnList().stream()
                    .filter(blockRuleBurn -> blockRuleBurn.getName().equals(ruleName))
                    .forEach(blockRuleBurn -> profile.getBlockRuleBurnList().add(blockRuleBurn));
        });

        fileConfiguration.getStringList(RULE + BLOCK + DAMAGE).forEach(ruleName -> {
            BlockRuleStorage.getInstance().getBlockRuleDamageList().stream()
                    .filter(blockRuleDamage -> blockRuleDamage.getName().equals(ruleName))
                    .forEach(blockRuleDamage -> profile.getBlockRuleDamageList().add(blockRuleDamage));
        });

        fileConfiguration.getStringList(RULE + BLOCK + FADE).forEach(ruleName -> {
            BlockRuleStorage.getInstance().getBlockRuleFadeList().stream()
                    .filter(blockRuleFade -> blockRuleFade.getName().equals(ruleName))
                    .forEach(blockRuleFade -> profile.getBlockRuleFadeList().add(blockRuleFade));
        });

        fileConfiguration.getStringList(RULE + BLOCK + FERTILIZE).forEach(ruleName -> {
            BlockRuleStorage.getInstance().getBlockRuleFertilizeList().stream()
                    .filter(blockRuleFertilize -> blockRuleFertilize.getName().equals(ruleName))
                    .forEach(blockRuleFertilize -> profile.getBlockRuleFertilizeList().add(blockRuleFertilize));
        });

        fileConfiguration.getStringList(RULE + BLOCK + FORM).forEach(ruleName -> {
            BlockRuleStorage.getInstance().getBlockRuleFormList().stream()
                    .filter(blockRuleForm -> blockRuleForm.getName().equals(ruleName))
                    .forEach(blockRuleForm -> profile.getBlockRuleFormList().add(blockRuleForm));
        });

        fileConfiguration.getStringList(RULE + BLOCK + IGNITE).forEach(ruleName -> {
            BlockRuleStorage.getInstance().getBlockRuleIgniteList().stream()
                    .filter(blockRuleIgnite -> blockRuleIgnite.getName().equals(ruleName))
                    .forEach(blockRuleIgnite -> profile.getBlockRuleIgniteList().add(blockRuleIgnite));
        });

        fileConfiguration.getStringList(RULE + BLOCK + LEAVES_DECAY).forEach(ruleName -> {
            BlockRuleStorage.getInstance().getBlockRuleLeavesDecayList().stream()
                    .filter(blockRuleLeavesDecay -> blockRuleLeavesDecay.getName().equals(ruleName))
                    .forEach(blockRuleLeavesDecay -> profile.getBlockRuleLeavesDecayList().add(blockRuleLeavesDecay));
        });

        fileConfiguration.getStringList(RULE + BLOCK + PLACE).forEach(ruleName -> {
            BlockRuleStorage.getInstance().getBlockRulePlaceList().stream()
                    .filter(blockRulePlace -> blockRulePlace.getName().equals(ruleName))
                    .forEach(blockRulePlace -> profile.getBlockRulePlaceList().add(blockRulePlace));
        });

        fileConfiguration.getStringList(RULE + BLOCK + FURNACE_SMELT).forEach(ruleName -> {
            BlockRuleStorage.getInstance().getBlockRuleFurnaceSmeltList().stream()
                    .filter(blockRuleFurnaceSmelt -> blockRuleFurnaceSmelt.getName().equals(ruleName))
                    .forEach(blockRuleFurnaceSmelt -> profile.getBlockRuleFurnaceSmeltList().add(blockRuleFurnaceSmelt));
        });

        // Last block section. The entity section below uses the same name-matching pattern against
        // EntityRuleStorage.
        fileConfiguration.getStringList(RULE + BLOCK + EXP).forEach(ruleName -> {
            BlockRuleStorage.getInstance().getBlockRuleExpList().stream()
                    .filter(blockRuleExp -> blockRuleExp.getName().equals(ruleName))
                    .forEach(blockRuleExp -> profile.getBlockRuleExpList().add(blockRuleExp));
        });

        //ENTITY Rules
        fileConfiguration.getStringList(RULE + ENTITY + BREED).forEach(ruleName -> {
            // A name is looked up only in the storage list for its own event key. So a name listed
            // under rule.entity.death never pulls in a breed rule, even if a breed rule has the
            // same name.
            EntityRuleStorage.getInstance().getEntityBreedRuleList().stream()
                    .filter(entityBreedRule -> entityBreedRule.getName().equals(ruleName))
                    .forEach(entityBreedRule -> profile.getEntityBreedRuleList().add(entityBreedRule));
        });

        fileConfiguration.getStringList(RULE + ENTITY + DAMAGE_BY_BLOCK).forEach(ruleName -> {
            EntityRuleStorage.getInstance().getEntityDamageByBlockRuleList().stream()
                    .filter(entityDamageByBlockRule -> entityDamageByBlockRule.getName().equals(ruleName))
                    .forEach(entityDamageByBlockRule -> profile.getEntityDamageByBlockRuleList().add(entityDamageByBlockRule));
        });

        fileConfiguration.getStringList(RULE + ENTITY + DAMAGE_BY_ENTITY).forEach(ruleName -> {
            EntityRuleStorage.getInstance().getEntityDamageByEntityRuleList().stream()
                    .filter(entityDamageByEntityRule -> entityDamageByEntityRule.getName().equals(ruleName))
                    .forEach(entityDamageByEntityRule -> profile.getEntityDamageByEntityRuleList().add(entityDamageByEntityRule));
        });

        fileConfiguration.getStringList(RULE + ENTITY + DEATH).forEach(ruleName -> {
            EntityRuleStorage.getInstance().getEntityDeathRuleList().stream()
                    .filter(entityDeathRule -> entityDeathRule.getName().equals(ruleName))
                    .forEach(entityDeathRule -> profile.getEntityDeathRuleList().add(entityDeathRule));
        });

        fileConfiguration.getStringList(RULE + ENTITY + EXP_BOTTLE).forEach(ruleName -> {
            EntityRuleStorage.getInstance().getEntityExpBottleRuleList().stream()
                    .filter(entityExpBottleRule -> entityExpBottleRule.getName().equals(ruleName))
                    .forEach(entityExpBottleRule -> profile.getEntityExpBottleRuleList().add(entityExpBottleRule));
        });

        fileConfiguration.getStringList(RULE + ENTITY + EXPLODE).forEach(ruleName -> {
            EntityRuleStorage.getInstance().getEntityExplodeRuleList().stream()
                    .filter(entityExplodeRule -> entityExplodeRule.getName().equals(ruleName))
                    .forEach(entityExplodeRule -> profile.getEntityExplodeRuleList().add(entityExplodeRule));
        });

        fileConfiguration.getStringList(RULE + ENTITY + FOOD_LEVEL_CHANGE).forEach(ruleName -> {
            EntityRuleStorage.getInstance().getEntityFoodLevelChangeRuleList().stream()
                    .filter(entityFoodLevelChangeRule -> entityFoodLevelChangeRule.getName().equals(ruleName))
                    .forEach(entityFoodLevelChangeRule -> profile.getEntityFoodLevelChangeRuleList().add(entityFoodLevelChangeRule));
        });

        fileConfiguration.getStringList(RULE + ENTITY + LINGERING_POTION_SPLASH).forEach(ruleName -> {
            EntityRuleStorage.getInstance().getEntityLingeringPotionSplashRuleList().stream()
                    .filter(entityLingeringPotionSplashRule -> entityLingeringPotionSplashRule.getName().equals(ruleName))
                    .forEach(entityLingeringPotionSplashRule -> profile.getEntityLingeringPotionSplashRuleList().add(entityLingeringPotionSplashRule));
        });

        fileConfiguration.getStringList(RULE + ENTITY + PICKUP_ITEM).forEach(ruleName -> {
            EntityRuleStorage.getInstance().getEntityPickupItemRuleList().stream()
                    .filter(entityPickupItemRule -> entityPickupItemRule.getName().equals(ruleName))
                    .forEach(entityPickupItemRule -> profile.getEntityPickupItemRuleList().add(entityPickupItemRule));
        });

        fileConfiguration.getStringList(RULE + ENTITY + PLAYER_DEATH).forEach(ruleName -> {
            EntityRuleStorage.getInstance().getEntityPlayerDeathRuleList().stream()
                    .filter(entityPlayerDeathRule -> entityPlayerDeathRule.getName().equals(ruleName))
                    .forEach(entityPlayerDeathRule -> profile.getEntityPlayerDeathRuleList().add(entityPlayerDeathRule));
        });

        fileConfiguration.getStringList(RULE + ENTITY + POTION_EFFECT).forEach(ruleName -> {
            EntityRuleStorage.getInstance().getEntityPotionEffectRuleList().stream()
                    .filter(entityPotionEffectRule -> entityPotionEffectRule.getName().equals(ruleName))
                    .forEach(entityPotionEffectRule -> profile.getEntityPotionEffectRuleList().add(entityPotionEffectRule));
        });

        fileConfiguration.getStringList(RULE + ENTITY + POTION_SPLASH).forEach(ruleName -> {
            EntityRuleStorage.getInstance().getEntityPotionSplashRuleList().stream()
                    .filter(entityPotionSplashRule -> entityPotionSplashRule.getName().equals(ruleName))
                    .forEach(entityPotionSplashRule -> profile.getEntityPotionSplashRuleList().add(entityPotionSplashRule));
        });

        // Both the storage getter and the profile getter for creature spawn put Rule before the
        // event name, unlike the other entity getters; both must be kept in step when renaming.
        fileConfiguration.getStringList(RULE + ENTITY + CREATURE_SPAWN).forEach(ruleName -> {
            EntityRuleStorage.getInstance().getEntityRuleCreatureSpawnList().stream()
                    .filter(entityRuleCreatureSpawn -> entityRuleCreatureSpawn.getName().equals(ruleName))
                    .forEach(entityRuleCreatureSpawn -> profile.getEntityRuleCreatureSpawnList().add(entityRuleCreatureSpawn));
        });

        fileConfiguration.getStringList(RULE + ENTITY + SHOOT_BOW).forEach(ruleName -> {
            EntityRuleStorage.getInstance().getEntityShootBowRuleList().stream()
                    .filter(entityShootBowRule -> entityShootBowRule.getName().equals(ruleName))
                    .forEach(entityShootBowRule -> profile.getEntityShootBowRuleList().add(entityShootBowRule));
        });

        fileConfiguration.getStringList(RULE + ENTITY + TAME).forEach(ruleName -> {
            EntityRuleStorage.getInstance().getEntityTameRuleList().stream()
                    .filter(entityTameRule -> entityTameRule.getName().equals(ruleName))
                    .forEach(entityTameRule -> profile.getEntityTameRuleList().add(entityTameRule));
        });

        //PLAYER Rules
        fileConfiguration.getStringList(RULE + PLAYER + FISH).forEach(ruleName -> {
            // Player rules come from PlayerRuleStorage under rule.player. The fish key reads the
            // fish rules and fills the profile's fish list.
            PlayerRuleStorage.getInstance().getPlayerFishRules().stream()
                    .filter(playerFishRule -> playerFishRule.getName().equals(ruleName))
                    .forEach(playerFishRule -> profile.getPlayerFishRuleList().add(playerFishRule));
        });

        // The shear key reads the shear-entity rules in storage and fills the profile's
        // shear-entity list.
        fileConfiguration.getStringList(RULE + PLAYER + SHEAR).forEach(ruleName -> {
            PlayerRuleStorage.getInstance().getPlayerShearEntityRules().stream()
                    .filter(playerShearEntityRule -> playerShearEntityRule.getName().equals(ruleName))
                    .forEach(playerShearEntityRule -> profile.getPlayerShearEntityRuleList().add(playerShearEntityRule));
        });

        fileConfiguration.getStringList(RULE + PLAYER + HARVEST).forEach(ruleName -> {
            // Harvest matches go into getPlayerHarvestRules, which is this profile's list accessor
            // for harvest even though it lacks the List suffix used by the others.
            PlayerRuleStorage.getInstance().getPlayerHarvestRules().stream()
                    .filter(playerHarvestRule -> playerHarvestRule.getName().equals(ruleName))
                    .forEach(playerHarvestRule -> profile.getPlayerHarvestRules().add(playerHarvestRule));
        });

        //WEATHER Rules
        fileConfiguration.getStringList(RULE + WEATHER + CHANGE).forEach(ruleName -> {
            // Path rule.weather.change is matched against the change rule list in
            // WeatherRuleStorage.
            WeatherRuleStorage.getInstance().getWeatherChangeRuleList().stream()
                    .filter(weatherChangeRule -> weatherChangeRule.getName().equals(ruleName))
                    .forEach(weatherChangeRule -> profile.getWeatherChangeRuleList().add(weatherChangeRule));
        });

        //MM Rules
        fileConfiguration.getStringList(RULE + MM + SPAWN).forEach(ruleName -> {
            // Path rule.mm.spawn is matched against the spawn list in MMRuleStorage in the same
            // way.
            MMRuleStorage.getInstance().getMmRuleSpawnList().stream()
                    .filter(mmRuleSpawn -> mmRuleSpawn.getName().equals(ruleName))
                    .forEach(mmRuleSpawn -> profile.getMmRuleSpawnList().add(mmRuleSpawn));
        });

        //Groups
        fileConfiguration.getStringList(GROUPS).forEach(groupName -> {
            // Groups are matched by name against GroupStorage and kept only when the first element
            // of their entity list is a Rule. Later elements are not checked, so a group whose
            // list starts with a Rule passes whatever follows. The name filter runs first, so only
            // groups with a matching name reach get(0), where an empty entity list would throw
            // IndexOutOfBoundsException for a standard List.
            GroupStorage.getInstance().getGroups().stream()
                    .filter(group -> group.getName().equals(groupName))
                    .filter(group -> group.getEntityList().get(0) instanceof Rule)
                    .forEach(group -> profile.getGroups().add(group));
        });

        // A profile is returned even when nothing in the file matched; such a profile has only its
        // name set by this method.
        return profile;
    }

}
