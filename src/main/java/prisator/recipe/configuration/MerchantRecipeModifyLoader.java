/*
 * Builds a recipe that matches a trade (compare inputs and output) and states what to change in it
 * (modify inputs, output or both), from a top-level name in a YAML file. Compare source and
 * compare result are required. Modify source and modify result may be left out and then become an
 * empty list and Optional.empty. validate checks that every configured name resolved, that
 * something is to be modified and that each item map has chance 100. It also adds an air item to a
 * lone compare input before returning.
 */
package prisator.recipe.configuration;

import prisator.SysLog;
import prisator.entity.ComplexItem;
import prisator.entity.ItemMap;
import prisator.entity.storage.ItemMapStorage;
import prisator.recipe.entity.MerchantRecipeModify;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Optional;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The class that provides loading of merchant recipes for compare and modify of existing ItemMaps,
 * every configured recipe in its own directory
 */
public class MerchantRecipeModifyLoader extends RecipeLoader<MerchantRecipeModify> {
    /**
     * Constants are combined, so a recipe "x" reads x.compare.source, x.compare.result,
     * x.modify.source and x.modify.result.
     */
    private static final String COMPARE = ".compare";
    private static final String MODIFY = ".modify";
    private static final String SOURCE = ".source";
    private static final String RESULT = ".result";

    @Override
    protected MerchantRecipeModify loadRecipe(File file, String name) {
        FileConfiguration fileConfiguration = YamlConfiguration.loadConfiguration(file);
        MerchantRecipeModify merchantRecipeModify = new MerchantRecipeModify();
        merchantRecipeModify.setName(name);

        if (fileConfiguration.contains(name + COMPARE + SOURCE)) {
            merchantRecipeModify.setCompareInputs(ItemMapStorage.getInstance().findItemMapsByNames(fileConfiguration.getStringList(name + COMPARE + SOURCE)));
        } else {
            SysLog.getInstance().configWarning("In merchant recipe modify should be at least one compare source! Loading of " + name + " recipe in file " + file.getName() + " aborted.");
            return null;
        }
        if (fileConfiguration.contains(name + COMPARE + RESULT)) {
            merchantRecipeModify.setCompareOutput(ItemMapStorage.getInstance().findItemMapByName(fileConfiguration.getString(name + COMPARE + RESULT)));
        } else {
            SysLog.getInstance().configWarning("In merchant recipe modify should be compare result! Loading of " + name + " recipe in file " + file.getName() + " aborted.");
            return null;
        }
        // modify stuff might be skipped
        if (fileConfiguration.contains(name + MODIFY + SOURCE)) {
            merchantRecipeModify.setModifyInputs(ItemMapStorage.getInstance().findItemMapsByNames(fileConfiguration.getStringList(name + MODIFY + SOURCE)));
        } else {
            merchantRecipeModify.setModifyInputs(new ArrayList<>());
        }

        if (fileConfiguration.contains(name + MODIFY + RESULT)) {
            // ofNullable turns an unknown name into empty, the same as a missing key. validate
            // tells the two apart by checking whether the key exists.
            merchantRecipeModify.setModifyOutput(Optional.ofNullable(ItemMapStorage.getInstance().findItemMapByName(fileConfiguration.getString(name + MODIFY + RESULT))));
        } else {
            merchantRecipeModify.setModifyOutput(Optional.empty());
        }

        // validate also changes the compare inputs, so it has to run after they are set.
        if (!validate(merchantRecipeModify, file, name)) {
            SysLog.getInstance().configWarning("Loading of " + name + " merchant recipe modify in file " + file.getName() + " aborted.");
            return null;
        } else
            return merchantRecipeModify;
    }

    /**
     * All checks run so each problem is logged, and valid only goes from true to false.
     */
    private boolean validate(MerchantRecipeModify merchantRecipeModify, File file, String name) {
        FileConfiguration fileConfiguration = YamlConfiguration.loadConfiguration(file);
        boolean valid = true;

        // When modify.source is absent, getStringList gives an empty list, so 0 equals 0 and that
        // half passes. If compare.source lists two names and only one resolves, 1 != 2 fails.
        if (merchantRecipeModify.getCompareInputs().size() != fileConfiguration.getStringList(name + COMPARE + SOURCE).size()
                || merchantRecipeModify.getModifyInputs().size() != fileConfiguration.getStringList(name + MODIFY + SOURCE).size()) {
            SysLog.getInstance().configWarning("Cannot find one of source item maps in merchant recipe modify with " + name + " name in " + file.getName() + " file.");
            valid = false;
        }

        // Missing modify.result with an empty output is allowed. A present key whose name did not
        // resolve is rejected.
        if (merchantRecipeModify.getCompareOutput() == null
                || (fileConfiguration.contains(name + MODIFY + RESULT) && !merchantRecipeModify.getModifyOutput().isPresent())) {
            SysLog.getInstance().configWarning("Cannot find result item map in merchant recipe modify with " + name + " name in " + file.getName() + " file.");
            valid = false;
        }

        // A recipe with no modify section at all ends up with an empty input list and an empty
        // output, and is rejected here.
        if (merchantRecipeModify.getModifyInputs().size() == 0 && !merchantRecipeModify.getModifyOutput().isPresent()) {
            SysLog.getInstance().configWarning("In merchant recipe modify should be specified at least one modify input or output. There are no things to modify in recipe " + name + " in file " + file.getName() + ".");
            valid = false;
        }

        for (ItemMap itemMap : merchantRecipeModify.getCompareInputs()) {
            if (itemMap.getChance() != 100) {
                SysLog.getInstance().configWarning("ItemMap with name " + itemMap.getName() + " used in " + merchantRecipeModify.getName() + " merchantRecipeModify should be with 100% chance!");
                valid = false;
            }
        }
        if (merchantRecipeModify.getCompareOutput() != null && merchantRecipeModify.getCompareOutput().getChance() != 100) {
            SysLog.getInstance().configWarning("ItemMap with name " + merchantRecipeModify.getCompareOutput().getName() + " used in " + merchantRecipeModify.getName() + " merchantRecipeModify should be with 100% chance!");
            valid = false;
        }

        for (ItemMap itemMap : merchantRecipeModify.getModifyInputs()) {
            if (itemMap.getChance() != 100) {
                SysLog.getInstance().configWarning("ItemMap with name " + itemMap.getName() + " used in " + merchantRecipeModify.getName() + " merchantRecipeModify should be with 100% chance!");
                valid = false;
            }
        }

        if (merchantRecipeModify.getModifyOutput().isPresent()) {
            if (merchantRecipeModify.getModifyOutput().get().getChance() != 100) {
                SysLog.getInstance().configWarning("ItemMap with name " + merchantRecipeModify.getModifyOutput().get().getName() + " used in " + merchantRecipeModify.getName() + " merchantRecipeModify should be with 100% chance!");
                valid = false;
            }
        }

        // simplify to not specify 'air' item
        if (merchantRecipeModify.getCompareInputs().size() == 1) {
            ItemMap itemMap = new ItemMap();
            ComplexItem complexItem = new ComplexItem();
            complexItem.setMaterial(Material.AIR);
            complexItem.setDisplayName(Optional.empty());
            complexItem.setEnchantsMap(new HashMap<>());
            complexItem.setLore(Optional.empty());
            itemMap.setChance(100);
            itemMap.setComplexItem(complexItem);
            itemMap.setMaxAmount(1);
            itemMap.setMinAmount(1);
            itemMap.setMythicItem(Optional.empty());

            merchantRecipeModify.getCompareInputs().add(itemMap);
        }
        return valid;
    }
}
