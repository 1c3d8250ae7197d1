/*
 * Builds a merchant trade to add from a top-level name in a YAML file. The optional villager biome
 * type and profession become Optional values, the source list and result name are resolved through
 * ItemMapStorage, and max uses, price multiplier, experience settings and chance are read, with
 * defaults where the code gives them. A missing required field or an enum name that does not match
 * logs a warning and returns null. validate then checks that every named item map was found and
 * that all of them have chance 100.
 */
package prisator.recipe.configuration;

import prisator.SysLog;
import prisator.entity.ItemMap;
import prisator.entity.storage.ItemMapStorage;
import prisator.recipe.entity.MerchantRecipeAdd;

import java.io.File;
import java.util.Optional;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Villager;

/**
 * The class that provides loading of merchant recipes,
 * every configured recipe in its own directory
 */
public class MerchantRecipeAddLoader extends RecipeLoader<MerchantRecipeAdd> {
    private static final String SOURCE = ".source";
    private static final String RESULT = ".result";
    private static final String CHANCE = ".chance";
    /**
     * These keys are nested, so for a recipe "trade" the biome type is read from
     * trade.villager.biomeType.
     */
    private static final String VILLAGER_BIOME_TYPE = ".villager.biomeType";
    private static final String VILLAGER_PROFESSION = ".villager.profession";
    private static final String MAX_USES = ".maxUses";
    private static final String PRICE_MULTIPLIER = ".priceMultiplier";
    private static final String VILLAGER_EXP = ".exp.toVillager";
    private static final String EXP_REWARD = ".exp.reward";

    @Override
    protected MerchantRecipeAdd loadRecipe(File file, String name) {
        FileConfiguration fileConfiguration = YamlConfiguration.loadConfiguration(file);
        MerchantRecipeAdd merchantRecipeAdd = new MerchantRecipeAdd();
        merchantRecipeAdd.setName(name);

        if (fileConfiguration.contains(name + VILLAGER_BIOME_TYPE)) {
            try {
                // Unlike the furnace source, the value is not upper-cased, so it has to match the
                // enum constant's spelling exactly or IllegalArgumentException rejects the recipe.
                merchantRecipeAdd.setBiomeType(Optional.of(Villager.Type.valueOf(fileConfiguration.getString(name + VILLAGER_BIOME_TYPE))));
            } catch (IllegalArgumentException e) {
                SysLog.getInstance().configWarning("Cannot find villager biome type by name " +
                        fileConfiguration.getString(name + VILLAGER_BIOME_TYPE) +
                        " in file " + file.getName() + ". Loading of it aborted.");
                return null;
            }
        } else {
            // A missing biome type is not an error; it is stored as Optional.empty, and the
            // missing-profession branch below does the same.
            merchantRecipeAdd.setBiomeType(Optional.empty());
        }

        if (fileConfiguration.contains(name + VILLAGER_PROFESSION)) {
            try {
                merchantRecipeAdd.setProfession(Optional.of(Villager.Profession.valueOf(fileConfiguration.getString(name + VILLAGER_PROFESSION))));
            } catch (IllegalArgumentException e) {
                SysLog.getInstance().configWarning("Cannot find villager profession by name " +
                        fileConfiguration.getString(name + VILLAGER_PROFESSION) +
                        " in file " + file.getName() + ". Loading of it aborted.");
                return null;
            }
        } else {
            merchantRecipeAdd.setProfession(Optional.empty());
        }

        // There is no presence check here, so a missing chance falls back to getDouble's default
        // instead of rejecting the recipe.
        merchantRecipeAdd.setChance(fileConfiguration.getDouble(name + CHANCE));

        if (fileConfiguration.contains(name + SOURCE)) {
            // Names that do not resolve are not reported here. validate catches them by comparing
            // this list's size with the number of names configured.
            merchantRecipeAdd.setInputs(ItemMapStorage.getInstance().findItemMapsByNames(fileConfiguration.getStringList(name + SOURCE)));
        } else {
            SysLog.getInstance().configWarning("In merchant recipe add should be at least one source! Loading of " + name + " recipe in file " + file.getName() + " aborted.");
            return null;
        }

        if (fileConfiguration.contains(name + RESULT)) {
            // This may store a null output when the name is unknown; validate reports that case
            // instead of this branch.
            merchantRecipeAdd.setOutput(ItemMapStorage.getInstance().findItemMapByName(fileConfiguration.getString(name + RESULT)));
        } else {
            SysLog.getInstance().configWarning("In merchant recipe add should be result! Loading of " + name + " recipe in file " + file.getName() + " aborted.");
            return null;
        }

        if (fileConfiguration.contains(name + MAX_USES)) {
            merchantRecipeAdd.setMaxUses(fileConfiguration.getInt(name + MAX_USES));
        } else {
            SysLog.getInstance().configWarning("In merchant recipe add should be max uses! Loading of " + name + " recipe in file " + file.getName() + " aborted.");
            return null;
        }

        // Defaults when the keys are absent: a price multiplier of 0, an experience reward of
        // true, and villager experience of 1.
        merchantRecipeAdd.setPriceMultiplier((float) fileConfiguration.getDouble(name + PRICE_MULTIPLIER, 0));

        merchantRecipeAdd.setExpReward(fileConfiguration.getBoolean(name + EXP_REWARD, true));

        merchantRecipeAdd.setVillagerExp(fileConfiguration.getInt(name + VILLAGER_EXP, 1));

        if (!validate(merchantRecipeAdd, file, name)) {
            SysLog.getInstance().configWarning("Loading of " + name + " merchant recipe add in file " + file.getName() + " aborted.");
            return null;
        } else
            return merchantRecipeAdd;
    }

    /**
     * Re-reads the file to count the configured source names. For example, three names with only
     * two resolved item maps gives 2 != 3 and fails. All checks run, so every problem is logged
     * before returning.
     */
    private boolean validate(MerchantRecipeAdd merchantRecipeAdd, File file, String name) {
        FileConfiguration fileConfiguration = YamlConfiguration.loadConfiguration(file);
        boolean valid = true;

        if (merchantRecipeAdd.getInputs().size() != fileConfiguration.getStringList(name + SOURCE).size()) {
            SysLog.getInstance().configWarning("Cannot find one of source item maps in merchant recipe add with " + name + " name in " + file.getName() + " file.");
            valid = false;
        }

        if (merchantRecipeAdd.getOutput() == null) {
            SysLog.getInstance().configWarning("Cannot find result item map in merchant recipe add with " + name + " name in " + file.getName() + " file.");
            valid = false;
        }

        for (ItemMap itemMap : merchantRecipeAdd.getInputs()) {
            if (itemMap.getChance() != 100) {
                SysLog.getInstance().configWarning("ItemMap with name " + itemMap.getName() + " used in " + merchantRecipeAdd.getName() + " merchantRecipeAdd should be with 100% chance!");
                valid = false;
            }
        }
        // The null guard is needed because a missing output was already reported above, and
        // calling getChance on it would throw.
        if (merchantRecipeAdd.getOutput() != null && merchantRecipeAdd.getOutput().getChance() != 100) {
            SysLog.getInstance().configWarning("ItemMap with name " + merchantRecipeAdd.getOutput().getName() + " used in " + merchantRecipeAdd.getName() + " merchantRecipeAdd should be with 100% chance!");
            valid = false;
        }
        return valid;
    }
}
