/*
 * Keeps the recipe lists produced by the loaders behind one lazily created shared instance and
 * offers name lookups over them. Each setter swaps in a whole list, and each getter returns the
 * stored list itself. Each lookup streams over its list and returns the first recipe whose name
 * equals the argument, or null.
 */
package prisator.recipe;

import prisator.recipe.entity.FurnaceRecipe;
import prisator.recipe.entity.MerchantRecipeAdd;
import prisator.recipe.entity.MerchantRecipeModify;

import java.util.ArrayList;
import java.util.List;

/**
 * The repository for loaded recipes
 */
public class RecipeStorage {

    private List<FurnaceRecipe> furnaceRecipes = new ArrayList<>();
    private List<MerchantRecipeAdd> merchantRecipeAdds = new ArrayList<>();
    private List<MerchantRecipeModify> merchantRecipeModifies = new ArrayList<>();
    private static RecipeStorage instance;


    private RecipeStorage() {

    }

    /**
     * This does not empty the lists of the object it is called on; it replaces the shared
     * instance. Code still holding the old reference keeps the old lists, while getInstance
     * afterwards returns a store with three empty lists.
     */
    public void clear() {
        instance = new RecipeStorage();
    }

    public static RecipeStorage getInstance() {
        if (instance == null)
            instance = new RecipeStorage();
        return instance;
    }

    /**
     * Get configured & loaded list of furnace recipes
     *
     * @return list of Furnace Recipes
     */
    public List<FurnaceRecipe> getFurnaceRecipes() {
        return furnaceRecipes;
    }

    public void setFurnaceRecipes(List<FurnaceRecipe> furnaceRecipes) {
        this.furnaceRecipes = furnaceRecipes;
    }

    /**
     * If two furnace recipes share a name, only the first in list order is ever returned; the
     * merchant lookups follow the same rule.
     */
    public FurnaceRecipe getFurnaceByName(final String name) {
        return furnaceRecipes.stream().filter((r) -> r.getName().equals(name)).findFirst().orElse(null);
    }

    public MerchantRecipeAdd getMerchantAddByName(final String name) {
        return merchantRecipeAdds.stream().filter((r) -> r.getName().equals(name)).findFirst().orElse(null);
    }

    public List<MerchantRecipeAdd> getMerchantRecipeAdds() {
        return merchantRecipeAdds;
    }

    public void setMerchantRecipeAdds(List<MerchantRecipeAdd> merchantRecipeAdds) {
        this.merchantRecipeAdds = merchantRecipeAdds;
    }

    public List<MerchantRecipeModify> getMerchantRecipeModifies() {
        return merchantRecipeModifies;
    }

    public void setMerchantRecipeModifies(List<MerchantRecipeModify> merchantRecipeModifies) {
        this.merchantRecipeModifies = merchantRecipeModifies;
    }

    public MerchantRecipeModify getMerchantModifyByName(final String name) {
        return merchantRecipeModifies.stream().filter((r) -> r.getName().equals(name)).findFirst().orElse(null);

    }

}
