/*
 * Describes how to rewrite a trade a villager is acquiring: compare fields say which trades match,
 * and modify fields give the replacement ingredients and result.
 */
package prisator.recipe.entity;

import prisator.entity.ItemMap;

import java.util.List;
import java.util.Optional;

public class MerchantRecipeModify extends Recipe {

    /**
     * Must have as many entries as the trade has ingredients, and each entry needs some ingredient
     * of its type within its amount range.
     */
    private List<ItemMap> compareInputs;
    private ItemMap compareOutput;
    /**
     * When empty, the trade keeps its original ingredients; otherwise these replace all of them.
     */
    private List<ItemMap> modifyInputs;
    /**
     * When empty, the trade keeps its original result.
     */
    private Optional<ItemMap> modifyOutput;

    public List<ItemMap> getCompareInputs() {
        return compareInputs;
    }

    public void setCompareInputs(List<ItemMap> compareInputs) {
        this.compareInputs = compareInputs;
    }

    public ItemMap getCompareOutput() {
        return compareOutput;
    }

    public void setCompareOutput(ItemMap compareOutput) {
        this.compareOutput = compareOutput;
    }

    public List<ItemMap> getModifyInputs() {
        return modifyInputs;
    }

    public void setModifyInputs(List<ItemMap> modifyInputs) {
        this.modifyInputs = modifyInputs;
    }

    public Optional<ItemMap> getModifyOutput() {
        return modifyOutput;
    }

    public void setModifyOutput(Optional<ItemMap> modifyOutput) {
        this.modifyOutput = modifyOutput;
    }
}
