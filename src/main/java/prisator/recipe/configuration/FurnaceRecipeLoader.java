/*
 * Builds one furnace recipe from a top-level name in a YAML file. The name's source entry must
 * name a Bukkit Material, and its result entry must name an ItemMap known to ItemMapStorage. A
 * missing field, unknown material, unknown item map or failed validation logs a config warning and
 * returns null, and the base loader then drops the recipe.
 */
package prisator.recipe.configuration;

import prisator.SysLog;
import prisator.entity.ItemMap;
import prisator.entity.storage.ItemMapStorage;
import prisator.recipe.entity.FurnaceRecipe;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The class that loads furnace recipes,
 * every configured recipe in its own directory
 */
public class FurnaceRecipeLoader extends RecipeLoader<FurnaceRecipe>{
    /**
     * Keys are appended to the recipe name, so a recipe named "iron" reads "iron.source" and
     * "iron.result".
     */
    private static final String SOURCE = ".source";
    private static final String RESULT = ".result";

    @Override
    protected FurnaceRecipe loadRecipe(File file, String name) {
        FileConfiguration fileConfiguration = YamlConfiguration.loadConfiguration(file);
        FurnaceRecipe furnaceRecipe = new FurnaceRecipe();
        furnaceRecipe.setName(name);

        if(fileConfiguration.contains(name + SOURCE)){
            try {
                // The value is upper-cased before Material.valueOf, so "iron_ore" resolves to
                // IRON_ORE. A name with no matching constant throws IllegalArgumentException,
                // which is caught below and rejects the recipe.
                furnaceRecipe.setSource(Material.valueOf(fileConfiguration.getString(name + SOURCE).toUpperCase()));
            }catch (IllegalArgumentException e){
                SysLog.getInstance().configWarning("Cannot find source by name " +
                        fileConfiguration.getString(name + SOURCE) +
                        " in file " + file.getName() + ". Loading of it aborted.");
                return null;
            }
        }else {
            SysLog.getInstance().configWarning("Cannot find " + name + SOURCE + " field in file " + file.getName() + ". Loading of it aborted.");
            return null;
        }

        if(fileConfiguration.contains(name + RESULT)){
            // A null from the lookup rejects the recipe, so item maps need to be in ItemMapStorage
            // before furnace recipes load.
            ItemMap itemMap = ItemMapStorage.getInstance().findItemMapByName(fileConfiguration.getString(name + RESULT));
            if(itemMap != null) {
                furnaceRecipe.setResult(itemMap);
            }else {
                SysLog.getInstance().configWarning("Cannot find itemMap in result field with name " +
                        fileConfiguration.getString(name + RESULT) +
                        " in file " + file.getName() + ". Loading of it aborted.");
                return null;
            }
        }else {
            SysLog.getInstance().configWarning("Cannot find " + name + RESULT + " field in file " + file.getName() + ". Loading of it aborted.");
            return null;
        }

        if (!validate(furnaceRecipe)) {
            SysLog.getInstance().configWarning("Loading of " + name + " furnace recipe in file " + file.getName() + " aborted.");
            return null;
        }else
            return furnaceRecipe;
    }

    /**
     * Both checks always run, so each problem gets its own warning before the result is returned.
     * A result with chance 100 and min and max both 2 passes; min 1 and max 3 fails.
     */
    private boolean validate(FurnaceRecipe furnaceRecipe) {
        boolean valid = true;
        if (furnaceRecipe.getResult().getChance() != 100) {
            SysLog.getInstance().configWarning("ItemMaps used with recipes should be with 100% of chance.");
            valid = false;
        }
        if (furnaceRecipe.getResult().getMinAmount() != furnaceRecipe.getResult().getMaxAmount()) {
            SysLog.getInstance().configWarning("ItemMaps used with recipes should be with EQUAL min and max amounts.");
            valid = false;
        }
        return valid;
    }
}
