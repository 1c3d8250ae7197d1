package prisator.recipe.configuration;

import prisator.configuration.DirectoryScanner;
import prisator.recipe.entity.Recipe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Base class for Recipe Loaders
 * @param <R> Class of concrete recipe to load
 */
public abstract class RecipeLoader<R extends Recipe> {

    /**
     * Load every name of config from given file, considering that in file
     * they are placed in the highest level
     * @param file - the file from where we should load the names
     * @return set of all names in the file
     */
    protected Set<String> loadNamesFromFile(File file) {
        FileConfiguration fileConfiguration = YamlConfiguration.loadConfiguration(file);
        return fileConfiguration.getConfigurationSection("").getKeys(false);
    }

    /**
     * Scans the directory for yml files and loads each top-level key of each file as a recipe.
     * Keys the subclass returns null for are left out. An empty directory yields an empty list.
     */
    public List<R> loadAllRecipes(File directory) {
        List<R> recipes = new ArrayList<>();
        List<File> files;
        DirectoryScanner directoryScanner = new DirectoryScanner();
        files = directoryScanner.scanForYmlFiles(directory);

        for (File file : files) {
            for (String name : loadNamesFromFile(file)) {
                R recipe = loadRecipe(file, name);
                if (recipe != null) {
                    recipes.add(recipe);
                }
            }
        }
        return recipes;
    }

    /**
     * Return null to reject the recipe. loadAllRecipes logs nothing itself, so subclasses issue
     * the warnings.
     */
    protected abstract R loadRecipe(File file, String name);
}
