/*
 * Rewrites the trade a villager is acquiring, in two steps. First, with a configured chance, it
 * replaces the trade with a weighted draw from the configured add recipes that fit the villager's
 * profession and type. If no trade was added, it checks the configured modify recipes in order and
 * rewrites the trade with the first whose compare inputs and output match it. Both steps read
 * recipe names from the main config and resolve them through the recipe storage, skipping names
 * with no stored recipe.
 */
package prisator.recipe.processor;

import prisator.PrisaTor;
import prisator.entity.ItemMap;
import prisator.recipe.RecipeStorage;
import prisator.recipe.entity.MerchantRecipeAdd;
import prisator.recipe.entity.MerchantRecipeModify;
import prisator.service.ItemMapAggregator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.entity.Villager;
import org.bukkit.event.entity.VillagerAcquireTradeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.MerchantRecipe;

public class MerchantRecipeProcessor {

    public static MerchantRecipeProcessor instance;

    private MerchantRecipeProcessor() { }

    public static MerchantRecipeProcessor getInstance() {
        if (instance == null) {
            instance = new MerchantRecipeProcessor();
        }
        return instance;
    }

    /**
     * The modify step runs only when the add step set no new trade, so an added trade is never
     * also modified.
     */
    public void processRecipe(VillagerAcquireTradeEvent villagerAcquireTradeEvent) {
        if (!addRecipeStep(villagerAcquireTradeEvent)) {
            modifyRecipeStep(villagerAcquireTradeEvent);
        }
    }

    /**
     * Returns true only when it has set a new trade on the event.
     */
    private boolean addRecipeStep(VillagerAcquireTradeEvent villagerAcquireTradeEvent) {
        Random random = new Random();
        // Chances are percentages, rolled on a 0..100000000 scale
        if (random.nextInt(100000000 + 1) <= PrisaTor.getInstance().getMainConfig().getMerchantRecipeReplaceChance() * 1E06) {
            List<MerchantRecipeAdd> fittingRecipeAdds = new ArrayList<>();
            for (String recipeName : PrisaTor.getInstance().getMainConfig().getMerchantRecipeAdds()) {
                MerchantRecipeAdd merchantRecipeAdd = RecipeStorage.getInstance().getMerchantAddByName(recipeName);
                if (merchantRecipeAdd != null) {
                    // The profession and biome filters apply only when the event's entity is a
                    // Villager; any other merchant passes both filters.
                    if (merchantRecipeAdd.getProfession().isPresent() && villagerAcquireTradeEvent.getEntity() instanceof Villager) {
                        Villager villager = (Villager) villagerAcquireTradeEvent.getEntity();
                        if (!villager.getProfession().equals(merchantRecipeAdd.getProfession().get())) {
                            continue;
                        }
                    }
                    if (merchantRecipeAdd.getBiomeType().isPresent() && villagerAcquireTradeEvent.getEntity() instanceof Villager) {
                        Villager villager = (Villager) villagerAcquireTradeEvent.getEntity();
                        if (!villager.getVillagerType().equals(merchantRecipeAdd.getBiomeType().get())) {
                            continue;
                        }
                    }
                    fittingRecipeAdds.add(merchantRecipeAdd);
                }
            }
            // With no fitting recipe the step reports false, so the modify step gets its turn.
            if (fittingRecipeAdds.isEmpty()) {
                return false;
            }
            // A fitting recipe is drawn in proportion to its chance; with no chance at all none is
            double roll = random.nextDouble() * fittingRecipeAdds.stream().mapToDouble(MerchantRecipeAdd::getChance).sum();
            for (MerchantRecipeAdd merchantRecipeAdd : fittingRecipeAdds) {
                roll -= merchantRecipeAdd.getChance();
                if (roll < 0) {
                    ItemMapAggregator itemMapAggregator = new ItemMapAggregator();
                    ItemStack result = itemMapAggregator.aggregateItemMap(merchantRecipeAdd.getOutput());
                    List<ItemStack> input = itemMapAggregator.aggregateItemMaps(merchantRecipeAdd.getInputs());
                    // The new trade starts with zero uses; its other settings come from the add
                    // recipe.
                    MerchantRecipe merchantRecipeToAdd = new MerchantRecipe(
                            result,
                            0,
                            merchantRecipeAdd.getMaxUses(),
                            merchantRecipeAdd.isExpReward(),
                            merchantRecipeAdd.getVillagerExp(),
                            merchantRecipeAdd.getPriceMultiplier());
                    merchantRecipeToAdd.setIngredients(input);
                    villagerAcquireTradeEvent.setRecipe(merchantRecipeToAdd);
                    return true;
                }
            }
        }
        // Also reached when the chance check fails or no recipe's weight brings the roll below
        // zero.
        return false;
    }

    /**
     * Returns true when a modify recipe matched and its rewritten trade was set on the event.
     */
    private boolean modifyRecipeStep(VillagerAcquireTradeEvent villagerAcquireTradeEvent) {
        MerchantRecipe merchantRecipeBukkit = villagerAcquireTradeEvent.getRecipe();
        for (String recipeName : PrisaTor.getInstance().getMainConfig().getMerchantRecipeModifies()) {
            MerchantRecipeModify merchantRecipeModify = RecipeStorage.getInstance().getMerchantModifyByName(recipeName);
            if (merchantRecipeModify == null) {
                continue;
            }
            // A trade with a different number of ingredients cannot match.
            if (merchantRecipeModify.getCompareInputs().size() != merchantRecipeBukkit.getIngredients().size()) {
                continue;
            }
            int compareInputCount = 0;
            ItemMapAggregator itemMapAggregator = new ItemMapAggregator();
            // Each compare input counts at most once, when any ingredient has its type and an
            // amount within its min and max; one ingredient may satisfy several compare inputs.
            for (ItemMap itemMap : merchantRecipeModify.getCompareInputs()) {
                ItemStack itemStackFromMap = itemMapAggregator.aggregateItemMap(itemMap);
                for (ItemStack itemStack : merchantRecipeBukkit.getIngredients()) {
                    if (itemStack.getType().equals(itemStackFromMap.getType())
                            && itemStack.getAmount() <= itemMap.getMaxAmount()
                            && itemStack.getAmount() >= itemMap.getMinAmount()) {
                        compareInputCount++;
                        break;
                    }
                }
            }
            // Together with the size check above, this requires that every compare input found a
            // matching ingredient.
            if (compareInputCount != merchantRecipeBukkit.getIngredients().size()) {
                continue;
            }
            ItemStack itemStackFromMap = itemMapAggregator.aggregateItemMap(merchantRecipeModify.getCompareOutput());
            // The result must match type and amount range, and every enchantment on the trade's
            // result, with its level, must also be on the compare output.
            if (!(itemStackFromMap.getType().equals(merchantRecipeBukkit.getResult().getType())
                    && merchantRecipeBukkit.getResult().getAmount() <= merchantRecipeModify.getCompareOutput().getMaxAmount()
                    && merchantRecipeBukkit.getResult().getAmount() >= merchantRecipeModify.getCompareOutput().getMinAmount()
                    && itemStackFromMap.getEnchantments().entrySet().containsAll(
                            merchantRecipeBukkit.getResult().getEnchantments().entrySet()))) {
                continue;
            }
            ItemStack modifiedOutput = merchantRecipeBukkit.getResult();
            if (merchantRecipeModify.getModifyOutput().isPresent()) {
                modifiedOutput = itemMapAggregator.aggregateItemMap(merchantRecipeModify.getModifyOutput().get());
            }
            // Uses, max uses, experience settings and price multiplier are carried over from the
            // original trade.
            MerchantRecipe modifiedMerchantRecipe = new MerchantRecipe(
                    modifiedOutput,
                    merchantRecipeBukkit.getUses(),
                    merchantRecipeBukkit.getMaxUses(),
                    merchantRecipeBukkit.hasExperienceReward(),
                    merchantRecipeBukkit.getVillagerExperience(),
                    merchantRecipeBukkit.getPriceMultiplier());
            List<ItemStack> modifiedInput = new ArrayList<>();
            for (ItemMap itemMap : merchantRecipeModify.getModifyInputs()) {
                modifiedInput.add(itemMapAggregator.aggregateItemMap(itemMap));
            }
            if (modifiedInput.size() != 0) {
                modifiedMerchantRecipe.setIngredients(modifiedInput);
            } else {
                modifiedMerchantRecipe.setIngredients(merchantRecipeBukkit.getIngredients());
            }
            // The first matching modify recipe in config order wins; later ones are not checked.
            villagerAcquireTradeEvent.setRecipe(modifiedMerchantRecipe);
            return true;
        }
        return false;
    }
}
