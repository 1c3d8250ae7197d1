/*
 * Picks the rules that apply to a given ItemStack. Rules with complex items are matched by
 * building a stack from each complex item and comparing it with the given one. The other rules are
 * first dropped by their deny specs, then kept if the item meets their material, lore, name and
 * enchantment specs. Finally, any kept rule whose specs another kept rule fully covers is removed.
 * One complex-item match wins outright, several are reported as a configuration conflict, and
 * otherwise the parameter matches are returned.
 */
package prisator.service;

import prisator.SysLog;
import prisator.builder.impl.DefaultItemStackBuilder;
import prisator.entity.ComplexItem;
import prisator.entity.Rule;
import prisator.entity.specs.interfaces.ComplexItemSpec;
import prisator.entity.specs.interfaces.ItemSpec;
import prisator.utils.ItemStackUtils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class RuleFilterByItem<R extends Rule & ItemSpec & ComplexItemSpec> {

    /**
     * Returns a new list that may hold several parameter matches but at most one complex-item
     * match. A rule with a non-empty complex item list goes only down the complex path, so its
     * other specs play no part here.
     */
    public List<R> chooseRulesByItem(List<R> rules, ItemStack itemStack) {
        List<R> toCompareByComplexItem = new ArrayList<>();
        List<R> toCompareByParams = new ArrayList<>();
        for (R rule : rules) {
            if (rule.getComplexItemList().isEmpty()) {
                toCompareByParams.add(rule);
            } else {
                toCompareByComplexItem.add(rule);
            }
        }

        // Deny specs are checked only for rules without complex items.
        toCompareByParams = filterByDeniedSpecs(toCompareByParams, itemStack);

        List<R> chosenByComplexItems = filterByComplexItems(toCompareByComplexItem, itemStack);
        List<R> chosenByParams = compareByNesting(toCompareByParams, itemStack);

        if (chosenByComplexItems.size() == 1) {
            return chosenByComplexItems;
        } else if (chosenByComplexItems.size() > 1) {
            SysLog.getInstance().configWarning(
                    "Cannot specify one of " + chosenByComplexItems.get(0).getRuleType() + " rules. Chosen rules:");
            for (R rule : chosenByComplexItems) {
                SysLog.getInstance().configWarning(rule.getName());
            }
            // An ambiguous complex match yields no rule at all, with no fallback to the parameter
            // matches.
            return new ArrayList<>();
        }

        return chosenByParams;
    }

    /**
     * Keeps only the most specific matches. A rule is dropped when another kept rule has all of
     * its lore lines, all of its enchantments at the same levels, and the same display name or
     * likewise none. Example: A has lore [x] and B has lore [x, y], neither with a name, so A is
     * dropped and B stays. Two rules with identical specs each cover the other, so both are
     * dropped.
     */
    private List<R> compareByNesting(List<R> rules, ItemStack itemStack) {
        List<R> chosenRules = filterByItemSpecs(rules, itemStack);
        List<R> toExclude = new ArrayList<>();

        for (R ruleToCompare : chosenRules) {
            for (R comparedWith : chosenRules) {
                if (!comparedWith.equals(ruleToCompare) &&
                        comparedWith.getCompareLore().containsAll(ruleToCompare.getCompareLore()) &&
                        comparedWith.getCompareEnchantments().entrySet().containsAll(ruleToCompare.getCompareEnchantments().entrySet()) &&
                        !(comparedWith.getCompareDisplayName().isPresent() && !ruleToCompare.getCompareDisplayName().isPresent()) &&
                        !(!comparedWith.getCompareDisplayName().isPresent() && ruleToCompare.getCompareDisplayName().isPresent()) &&
                        !(comparedWith.getCompareDisplayName().isPresent() && ruleToCompare.getCompareDisplayName().isPresent() &&
                                !comparedWith.getCompareDisplayName().get().equals(ruleToCompare.getCompareDisplayName().get()))) {

                    toExclude.add(ruleToCompare);
                    break;
                }
            }
        }

        chosenRules.removeAll(toExclude);

        return chosenRules;
    }

    private List<R> filterByItemSpecs(List<R> itemSpecs, ItemStack itemStack) {
        List<R> toReturn = new ArrayList<>();

        for (R itemSpec : itemSpecs) {
            // An empty material list accepts any material; otherwise the item's type must be
            // listed.
            if (!(!itemSpec.getCompareMaterials().isEmpty() && !itemSpec.getCompareMaterials().contains(itemStack.getType()))) {
                // Without item meta, the rule passes only if it asks for no lore and no display
                // name. With meta, the item's lore must contain every rule lore line, and a rule
                // display name must equal the item's.
                if (!(!itemStack.hasItemMeta() ? !(itemSpec.getCompareLore().isEmpty() && !itemSpec.getCompareDisplayName().isPresent()) :
                        (!itemStack.getItemMeta().hasLore() ? !itemSpec.getCompareLore().isEmpty() : !itemStack.getItemMeta().getLore().containsAll(itemSpec.getCompareLore())) ||
                                (itemSpec.getCompareDisplayName().isPresent() && (!itemStack.getItemMeta().hasDisplayName() || !itemStack.getItemMeta().getDisplayName().equals(itemSpec.getCompareDisplayName().get()))))) {
                    // Each rule enchantment must be on the item at the same level; extra item
                    // enchantments are allowed.
                    if (itemStack.getEnchantments().entrySet().containsAll(itemSpec.getCompareEnchantments().entrySet())) {
                        toReturn.add(itemSpec);
                    }
                }
            }
        }

        return toReturn;
    }

    /**
     * Stops at a rule's first matching complex item, so each rule is added at most once.
     */
    private List<R> filterByComplexItems(List<R> rules, ItemStack itemStack) {
        List<R> chosenRules = new ArrayList<>();
        for (R rule : rules) {
            for (ComplexItem complexItem : rule.getComplexItemList()) {

                DefaultItemStackBuilder defaultItemStackBuilder = new DefaultItemStackBuilder();

                defaultItemStackBuilder.setMaterial(complexItem.getMaterial());
                defaultItemStackBuilder.setDisplayName(complexItem.getDisplayName());
                defaultItemStackBuilder.setEnchantments(complexItem.getEnchantsMap());
                defaultItemStackBuilder.setLore(complexItem.getLore());

                ItemStack itemStackFromBuilder = defaultItemStackBuilder.getResult();

                if (ItemStackUtils.getInstance().isEqualsItemStacks(itemStack, itemStackFromBuilder, true, true, true, true)) {
                    chosenRules.add(rule);
                    break;
                }
            }
        }
        return chosenRules;
    }

    /**
     * Drops a rule if the item's material is denied, if its lore contains every line of a
     * non-empty deny lore, if its name equals the deny name, or if it carries every deny
     * enchantment at the same level.
     */
    private List<R> filterByDeniedSpecs(List<R> rules, ItemStack itemStack) {
        List<R> filteredRules = new ArrayList<>();
        for (R rule : rules) {
            if (rule.getDenyMaterials().contains(itemStack.getType()) ||
                    (itemStack.hasItemMeta() &&
                            ((itemStack.getItemMeta().hasLore() &&
                                    !rule.getDenyLore().isEmpty() &&
                                    itemStack.getItemMeta().getLore().containsAll(rule.getDenyLore())) ||
                            (itemStack.getItemMeta().hasDisplayName() &&
                                    rule.getDenyDisplayName().isPresent() &&
                                    itemStack.getItemMeta().getDisplayName().equals(rule.getDenyDisplayName().get()))))
                    || (!rule.getDenyEnchantments().isEmpty() &&
                    itemStack.getEnchantments().entrySet().containsAll(rule.getDenyEnchantments().entrySet()))) {
                continue;
            }
            filteredRules.add(rule);
        }
        return filteredRules;
    }

}
