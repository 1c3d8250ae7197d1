/*
 * Replaces the server's furnace recipes with configured ones. For each configured name it looks up
 * the stored recipe, removes every server furnace recipe whose input type equals the configured
 * source, and registers one new recipe under the plugin's key with that name. The new recipe keeps
 * the experience and cooking time of the first removed recipe, so a source with no existing
 * furnace recipe gets nothing added.
 */
package prisator.recipe.processor;

import prisator.PrisaTor;
import prisator.recipe.RecipeStorage;
import prisator.recipe.entity.FurnaceRecipe;
import prisator.service.ItemMapAggregator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.Recipe;

public class FurnaceRecipeProcessor {

    private static FurnaceRecipeProcessor instance = null;

    private FurnaceRecipeProcessor() { }

    public static FurnaceRecipeProcessor getInstance() {
        if (instance == null) {
            instance = new FurnaceRecipeProcessor();
        }
        return instance;
    }

    /**
     * Names with no stored furnace recipe are skipped.
     */
    public void processRecipes(List<String> names) {
        for (String name : names) {
            // A fresh iterator is taken for each name, so recipes added for earlier names are
            // walked again too.
            Iterator<Recipe> recipeIterator = PrisaTor.getInstance().getServer().recipeIterator();
            FurnaceRecipe furnaceRecipe = RecipeStorage.getInstance().getFurnaceByName(name);
            if (furnaceRecipe != null) {
                // the server's recipes are changed only once they have all been walked
                List<org.bukkit.inventory.FurnaceRecipe> replacedRecipes = new ArrayList<>();
                while (recipeIterator.hasNext()) {
                    Recipe recipe = recipeIterator.next();
                    if (recipe instanceof org.bukkit.inventory.FurnaceRecipe) {
                        org.bukkit.inventory.FurnaceRecipe furnaceRecipeOriginal = (org.bukkit.inventory.FurnaceRecipe) recipe;
                        // Only the input material is compared, so every furnace recipe smelting
                        // that material is collected, whatever its result.
                        if (furnaceRecipeOriginal.getInput().getType().equals(furnaceRecipe.getSource())) {
                            replacedRecipes.add(furnaceRecipeOriginal);
                        }
                    }
                }
                for (org.bukkit.inventory.FurnaceRecipe furnaceRecipeOriginal : replacedRecipes) {
                    PrisaTor.getInstance().getServer().removeRecipe(furnaceRecipeOriginal.getKey());
                }
                // With no matching recipe, nothing was removed and nothing is added, since there
                // are no experience or cooking-time values to copy.
                if (!replacedRecipes.isEmpty()) {
                    org.bukkit.inventory.FurnaceRecipe furnaceRecipeOriginal = replacedRecipes.get(0);
                    // The key is built from the plugin and the configured name, so each configured
                    // name yields its own key.
                    NamespacedKey namespacedKey = new NamespacedKey(PrisaTor.getInstance(), name);
                    ItemMapAggregator itemMapAggregator = new ItemMapAggregator();
                    Recipe recipeToAdd = new org.bukkit.inventory.FurnaceRecipe(
                            namespacedKey,
                            itemMapAggregator.aggregateItemMap(furnaceRecipe.getResult()),
                            furnaceRecipe.getSource(),
                            furnaceRecipeOriginal.getExperience(),
                            furnaceRecipeOriginal.getCookingTime());
                    PrisaTor.getInstance().getServer().addRecipe(recipeToAdd);
                }
            }
        }
    }
}
