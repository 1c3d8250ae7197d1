/*
 * Reads config.yml from a given folder into a new MainConfig, first creating an empty file if none
 * exists. Missing entries become defaults rather than nulls: no active profiles gives
 * Optional.empty, absent recipe lists give empty lists and an absent replace chance gives 0. The
 * loader keeps no state between calls, so each loadMainConfig call reads the file from disk again.
 */
package prisator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MainConfigLoader {

    //main configLoader
    private static MainConfigLoader instance;

    //values keys
    private static final String ACTIVE_PROFILES = "activeProfiles";
    private static final String MERCHANT_REPLACE_CHANCE = "merchantRecipeReplaceChance";

    /**
     * The suffixes start with a dot so that RECIPE + FURNACE forms the nested path recipe.furnace,
     * and likewise recipe.merchant.add and recipe.merchant.modify.
     */
    private static final String RECIPE = "recipe";
    private static final String FURNACE = ".furnace";
    private static final String MERCHANT_ADD = ".merchant.add";
    private static final String MERCHANT_MODIFY = ".merchant.modify";

    private MainConfigLoader(){

    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static MainConfigLoader getInstance() {
        if (instance == null){
            instance = new MainConfigLoader();
        }
        return instance;
    }

    public MainConfig loadMainConfig(File mainDirectory){
        File file = new File(mainDirectory, "config.yml");
        verifyFile(file);
        FileConfiguration config = YamlConfiguration.loadConfiguration(file);
        MainConfig mainConfig = new MainConfig();

        Set<String> worlds = new HashSet<>();
        Map<String, String> worldMap = new HashMap<>();
        if(config.contains(ACTIVE_PROFILES)){
            // getKeys(false) returns only the direct children. With activeProfiles holding world:
            // survival, the set is {world}, and deeper keys are not listed.
            worlds = config.getConfigurationSection(ACTIVE_PROFILES).getKeys(false);
        }
        if(worlds.isEmpty()){
            mainConfig.setWorldProfileMap(Optional.empty());
        } else {
            for(String world: worlds){
                // Each profile name is looked up by its full dotted path, for example
                // activeProfiles.world.
                worldMap.put(world, config.getString(ACTIVE_PROFILES + "." + world));
            }
            mainConfig.setWorldProfileMap(Optional.of(worldMap));
        }

        if (config.contains(RECIPE + FURNACE)){
            mainConfig.setFurnaceRecipes(config.getStringList(RECIPE + FURNACE));
        } else {
            mainConfig.setFurnaceRecipes(new ArrayList<>());
        }

        if (config.contains(RECIPE + MERCHANT_ADD)){
            mainConfig.setMerchantRecipeAdds(config.getStringList(RECIPE + MERCHANT_ADD));
        } else {
            mainConfig.setMerchantRecipeAdds(new ArrayList<>());
        }

        if (config.contains(RECIPE + MERCHANT_MODIFY)){
            mainConfig.setMerchantRecipeModifies(config.getStringList(RECIPE + MERCHANT_MODIFY));
        } else {
            mainConfig.setMerchantRecipeModifies(new ArrayList<>());
        }

        mainConfig.setMerchantRecipeReplaceChance(config.getDouble(MERCHANT_REPLACE_CHANCE, 0));

        return mainConfig;
    }

    /**
     * If config.yml is missing, this creates it empty. If creation fails, it only logs a warning
     * through SysLog, which must already have been constructed, and loading continues.
     */
    private void verifyFile(File file){
        if(!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException exception){
                SysLog.getInstance().configWarning("Cannot create main config!");
            }
        }
    }
}
