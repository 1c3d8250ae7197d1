/*
 * Runs one loading pass that fills the shared RecipeStorage from configuration directories. For
 * each of the three recipe kinds it builds the matching loader, passes it the directory
 * DirectoryService gives for that kind, and hands the returned list to the store. Loaders drop
 * every recipe whose loadRecipe returns null, so a stored list can be shorter than the number of
 * names configured.
 */
package prisator.recipe;

import prisator.DirectoryService;
import prisator.recipe.configuration.FurnaceRecipeLoader;
import prisator.recipe.configuration.MerchantRecipeAddLoader;
import prisator.recipe.configuration.MerchantRecipeModifyLoader;
import prisator.recipe.configuration.RecipeLoader;
import prisator.recipe.entity.FurnaceRecipe;
import prisator.recipe.entity.MerchantRecipeAdd;
import prisator.recipe.entity.MerchantRecipeModify;

/**
 * The class that provides task for loading configurations of recipes
 */
public class ConfigRecipeManager {

    private static ConfigRecipeManager instance;

    private ConfigRecipeManager() {
    }

    public static ConfigRecipeManager getInstance() {
        if (instance == null)
            instance = new ConfigRecipeManager();
        return instance;
    }

    /**
     * The order is furnace, then merchant add, then merchant modify. Each setter replaces the
     * store's list wholesale, so a second call discards earlier recipes instead of merging, and
     * names removed from the files disappear.
     */
    public void loadAllRecipes() {
        RecipeLoader<FurnaceRecipe> furnaceRecipeLoader = new FurnaceRecipeLoader();
        RecipeStorage.getInstance().setFurnaceRecipes(furnaceRecipeLoader.loadAllRecipes(DirectoryService.getInstance().getFurnaceRecipeDirectory()));

        RecipeLoader<MerchantRecipeAdd> merchantRecipeAddRecipeLoader = new MerchantRecipeAddLoader();
        RecipeStorage.getInstance().setMerchantRecipeAdds(merchantRecipeAddRecipeLoader.loadAllRecipes(DirectoryService.getInstance().getMerchantRecipeAddDir()));

        RecipeLoader<MerchantRecipeModify> merchantRecipeModifyRecipeLoader = new MerchantRecipeModifyLoader();
        RecipeStorage.getInstance().setMerchantRecipeModifies(merchantRecipeModifyRecipeLoader.loadAllRecipes(DirectoryService.getInstance().getMerchantRecipeModDir()));
    }
}
