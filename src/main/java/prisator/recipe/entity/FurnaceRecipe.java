/*
 * Holds one configured smelting replacement: the input material that picks which server furnace
 * recipes are replaced, and the item map from which the new smelting result is built.
 */
package prisator.recipe.entity;

import prisator.entity.ItemMap;

import org.bukkit.Material;

public class FurnaceRecipe extends Recipe {

    private Material source;
    private ItemMap result;

    public Material getSource() {
        return source;
    }

    public void setSource(Material source) {
        this.source = source;
    }

    public ItemMap getResult() {
        return result;
    }

    public void setResult(ItemMap result) {
        this.result = result;
    }
}
