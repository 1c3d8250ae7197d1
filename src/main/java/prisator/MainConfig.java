/*
 * Holds the values MainConfigLoader reads from config.yml: an optional map from world name to
 * profile name, three lists of recipe strings and a merchant replace chance. It only stores what
 * the setters receive. The loader fills every field with a default when an entry is missing,
 * whereas a MainConfig built elsewhere starts with null lists and a null Optional.
 */
package prisator;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public class MainConfig {

    //world profile map
    private Optional<Map<String, String>> worldProfileMap;

    //recipes
    private List<String> furnaceRecipes;

    //recipe adds
    private List<String> merchantRecipeAdds;

    //recipe modify
    private double merchantRecipeReplaceChance;

    private List<String> merchantRecipeModifies;

    public Optional<Map<String, String>> getWorldProfileMap() {
        return worldProfileMap;
    }

    public void setWorldProfileMap(Optional<Map<String, String>> worldProfileMap) {
        this.worldProfileMap = worldProfileMap;
    }

    public List<String> getFurnaceRecipes() {
        return furnaceRecipes;
    }

    public void setFurnaceRecipes(List<String> furnaceRecipes) {
        this.furnaceRecipes = furnaceRecipes;
    }

    public List<String> getMerchantRecipeAdds() {
        return merchantRecipeAdds;
    }

    public void setMerchantRecipeAdds(List<String> merchantRecipeAdds) {
        this.merchantRecipeAdds = merchantRecipeAdds;
    }

    /**
     * Comes from the top-level merchantRecipeReplaceChance key and defaults to 0 when that key is
     * absent.
     */
    public double getMerchantRecipeReplaceChance() {
        return merchantRecipeReplaceChance;
    }

    public void setMerchantRecipeReplaceChance(double merchantRecipeReplaceChance) {
        this.merchantRecipeReplaceChance = merchantRecipeReplaceChance;
    }

    public List<String> getMerchantRecipeModifies() {
        return merchantRecipeModifies;
    }

    public void setMerchantRecipeModifies(List<String> merchantRecipeModifies) {
        this.merchantRecipeModifies = merchantRecipeModifies;
    }
}
