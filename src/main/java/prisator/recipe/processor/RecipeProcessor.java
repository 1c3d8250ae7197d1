/*
 * Starts furnace recipe replacement by passing the furnace recipe names from the main config to
 * the furnace recipe processor, which changes the server's recipes.
 */
package prisator.recipe.processor;

import prisator.PrisaTor;

public class RecipeProcessor {

    private static RecipeProcessor instance = null;

    private RecipeProcessor() { }

    public static RecipeProcessor getInstance() {
        if (instance == null) {
            instance = new RecipeProcessor();
        }
        return instance;
    }

    public void processRecipes() {
        FurnaceRecipeProcessor.getInstance().processRecipes(PrisaTor.getInstance().getMainConfig().getFurnaceRecipes());
    }
}
