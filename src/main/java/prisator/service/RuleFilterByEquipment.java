/*
 * Narrows a list of rules to those whose per-slot equipment specs fit what a player has equipped,
 * then keeps only the most specific of the survivors. chooseRulesByEquipment runs three passes in
 * order: drop rules whose deny specs match an equipped item, drop rules whose required specs an
 * equipped item fails, then drop any rule for which another survivor is strictly more specific.
 * The first two passes each build a new list, so the list the caller passed in is not modified.
 */
package prisator.service;

import prisator.entity.specs.EquipmentSpecEntity;
import prisator.entity.specs.ItemSpecEntity;
import prisator.entity.specs.interfaces.EquipmentSpec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class RuleFilterByEquipment<R extends EquipmentSpec> {

    /**
     * Nesting has to run after both matching passes, or a more specific rule that does not fit the
     * equipment could knock out a broader one that does.
     */
    public List<R> chooseRulesByEquipment(List<R> rules, Map<EquipmentSpecEntity.EquipmentType, ItemStack> actualEquipment) {

        rules = filterByDeniedEquipmentSpecs(rules, actualEquipment);

        rules = filterByEquipmentSpecs(rules, actualEquipment);

        return filterByNesting(rules);
    }

    /**
     * Drops each rule for which some other rule is nested over it but not the reverse: a HAND rule
     * for {DIAMOND_PICKAXE, IRON_PICKAXE} is dropped when another requires HAND DIAMOND_PICKAXE.
     */
    private List<R> filterByNesting(List<R> rules) {

        List<R> toExclude = new ArrayList<>();

        for(R ruleToCompare: rules) {

            for(R comparedWith: rules) {

                // Skips the rule itself and any rule equal to it, so duplicates never exclude each
                // other.
                if(comparedWith.equals(ruleToCompare)) {
                    continue;
                }

                // Set aside only for a strictly more specific rule: two equal specs leave both
                if(isNested(ruleToCompare, comparedWith) && !isNested(comparedWith, ruleToCompare)) {
                    toExclude.add(ruleToCompare);
                    break;
                }
            }

        }

        // Removal waits until both loops finish: removing inside the for-each would throw
        // ConcurrentModificationException, and an excluded rule still serves as a comparison for
        // the others.
        rules.removeAll(toExclude);

        return rules;
    }

    /**
     * True when comparedWith constrains every slot ruleToCompare names at least as tightly: it has
     * the slot, its materials are a non-empty subset of ruleToCompare's unless ruleToCompare lists
     * none, its lore and enchantments include all of ruleToCompare's, and it names the same
     * display name wherever ruleToCompare names one. Slots only comparedWith has are not examined.
     */
    private boolean isNested(R ruleToCompare, R comparedWith) {

        boolean notNestedFlag = false;

        Set<Map.Entry<EquipmentSpecEntity.EquipmentType, ItemSpecEntity>> equipmentInRuleToCompare =
                ruleToCompare.getEquipmentSpecEntity().getEquipment().entrySet();

        for(Map.Entry<EquipmentSpecEntity.EquipmentType, ItemSpecEntity> equipmentSlot: equipmentInRuleToCompare) {

            // A slot ruleToCompare constrains but comparedWith leaves open makes comparedWith
            // broader there.
            if(!comparedWith.getEquipmentSpecEntity().getEquipment().containsKey(equipmentSlot.getKey())) {
                notNestedFlag = true;
                break;
            }

            List<Material> comparedMaterials = comparedWith.getEquipmentSpecEntity().getEquipment()
                    .get(equipmentSlot.getKey()).getCompareMaterials();
            // ruleToCompare {DIAMOND_PICKAXE, IRON_PICKAXE} against comparedWith {DIAMOND_PICKAXE}
            // passes and the reverse fails; an empty list in comparedWith accepts any material, so
            // it fails whenever ruleToCompare restricts materials.
            if(!equipmentSlot.getValue().getCompareMaterials().isEmpty() && (comparedMaterials.isEmpty()
                    || !equipmentSlot.getValue().getCompareMaterials().containsAll(comparedMaterials))) {

                notNestedFlag = true;
                break;
            }

            if(!comparedWith.getEquipmentSpecEntity().getEquipment().get(equipmentSlot.getKey()).getCompareLore()
                    .containsAll(equipmentSlot.getValue().getCompareLore())) {

                notNestedFlag = true;
                break;
            }
            // Enchantments compare as map entries, so enchantment and level must both match; a
            // higher level does not cover a lower one.
            if(!comparedWith.getEquipmentSpecEntity().getEquipment().get(equipmentSlot.getKey())
                    .getCompareEnchantments().entrySet()
                    .containsAll(equipmentSlot.getValue().getCompareEnchantments().entrySet())) {

                notNestedFlag = true;
                break;
            }
            // a rule naming no display name is nested in one that names it
            if(!comparedWith.getEquipmentSpecEntity().getEquipment().get(equipmentSlot.getKey())
                    .getCompareDisplayName().isPresent() &&
                    equipmentSlot.getValue().getCompareDisplayName().isPresent()) {

                notNestedFlag = true;
                break;
            }
            else if(comparedWith.getEquipmentSpecEntity().getEquipment().get(equipmentSlot.getKey())
                    .getCompareDisplayName().isPresent() &&
                    equipmentSlot.getValue().getCompareDisplayName().isPresent()) {

                // Both specs name a display name here, so nesting needs the exact same text.
                if(!comparedWith.getEquipmentSpecEntity().getEquipment().get(equipmentSlot.getKey())
                        .getCompareDisplayName().get().equals(
                        equipmentSlot.getValue().getCompareDisplayName().get())) {

                    notNestedFlag = true;
                    break;
                }
            }
        }

        return !notNestedFlag;
    }

    /**
     * Keeps rules whose required specs each equipped item meets in the slots the rule names; only
     * slots present in actualEquipment are checked.
     */
    private List<R> filterByEquipmentSpecs(List<R> rules, Map<EquipmentSpecEntity.EquipmentType, ItemStack> actualEquipment) {

        List<R> filteredRules = new ArrayList<>();
        Set<Map.Entry<EquipmentSpecEntity.EquipmentType, ItemStack>> entrySet = actualEquipment.entrySet();

        for(R rule: rules) {

            boolean denyFlag = false;

            for(Map.Entry<EquipmentSpecEntity.EquipmentType, ItemStack> entry: entrySet) {
                // Пропускаем, если в нашей экипировке нет компаритора с соответствующим типом экипировки
                if(!rule.getEquipmentSpecEntity().getEquipment().containsKey(entry.getKey())) {
                    continue;
                }

                // An empty materials list accepts any type; otherwise the item's Material must be
                // listed.
                if(!rule.getEquipmentSpecEntity().getEquipment().get(entry.getKey()).getCompareMaterials().isEmpty()
                        && !rule.getEquipmentSpecEntity().getEquipment().get(entry.getKey()).getCompareMaterials().contains(
                        entry.getValue().getType())) {
                    denyFlag = true;
                    break;
                }
                else if(!entry.getValue().hasItemMeta()) {
                    if(!rule.getEquipmentSpecEntity().getEquipment().get(entry.getKey()).getCompareLore().isEmpty()) {
                        denyFlag = true;
                        break;
                    }
                    if(rule.getEquipmentSpecEntity().getEquipment().get(entry.getKey()).getCompareDisplayName().isPresent()) {
                        denyFlag = true;
                        break;
                    }
                }
                else {
                    if(!entry.getValue().getItemMeta().hasLore()) {
                        if(!rule.getEquipmentSpecEntity().getEquipment().get(entry.getKey()).getCompareLore().isEmpty()) {
                            denyFlag = true;
                            break;
                        }
                    }
                    else {
                        // Lore matches by containment, not order: item lore [a, b, c] meets a
                        // required [c, a].
                        if(!entry.getValue().getItemMeta().getLore().containsAll(
                                rule.getEquipmentSpecEntity().getEquipment().get(entry.getKey()).getCompareLore())) {
                            denyFlag = true;
                            break;
                        }
                    }

                    // A required display name must equal the item's exactly as a String.
                    if(rule.getEquipmentSpecEntity().getEquipment().get(entry.getKey()).getCompareDisplayName().isPresent()) {
                        if(!entry.getValue().getItemMeta().hasDisplayName()) {
                            denyFlag = true;
                            break;
                        }
                        else if(!entry.getValue().getItemMeta().getDisplayName().equals(
                                rule.getEquipmentSpecEntity().getEquipment().get(entry.getKey()).getCompareDisplayName().get())) {
                            denyFlag = true;
                            break;
                        }
                    }
                }

                // Enchantments match as entries, so a required level 3 is met only by level 3 of
                // that enchantment, not level 4.
                if(!entry.getValue().getEnchantments().entrySet().containsAll(
                        rule.getEquipmentSpecEntity().getEquipment().get(entry.getKey()).getCompareEnchantments().entrySet())){
                    denyFlag = true;
                    break;
                }

            }

            if(!denyFlag) {
                filteredRules.add(rule);
            }

        }

        return filteredRules;
    }

    /**
     * Drops a rule when any equipped item in a slot the rule names hits one deny criterion: a
     * denied material, all of a non-empty deny lore, the deny display name, or all of a non-empty
     * set of deny enchantments.
     */
    private List<R> filterByDeniedEquipmentSpecs(List<R> rules, Map<EquipmentSpecEntity.EquipmentType, ItemStack> actualEquipment) {

        List<R> filteredRules = new ArrayList<>();
        Set<Map.Entry<EquipmentSpecEntity.EquipmentType, ItemStack>> entrySet = actualEquipment.entrySet();

        for(R rule: rules) {

            boolean denyFlag = false;

            for(Map.Entry<EquipmentSpecEntity.EquipmentType, ItemStack> entry: entrySet) {
                // Пропускаем, если в нашей экипировке нет компаритора с соответствующим типом экипировки
                if(!rule.getEquipmentSpecEntity().getEquipment().containsKey(entry.getKey())) {
                    continue;
                }

                // A denied type excludes the rule without looking at meta.
                if(rule.getEquipmentSpecEntity().getEquipment().get(entry.getKey())
                        .getDenyMaterials().contains(entry.getValue().getType())) {
                    denyFlag = true;
                    break;
                }
                else if(entry.getValue().hasItemMeta()) {
                    // The isEmpty guard is needed because containsAll of an empty list is true, so
                    // without it every item with lore would be denied.
                    if(entry.getValue().getItemMeta().hasLore() &&
                            !rule.getEquipmentSpecEntity().getEquipment().get(entry.getKey()).getDenyLore().isEmpty() &&
                    entry.getValue().getItemMeta().getLore().containsAll(rule.getEquipmentSpecEntity().getEquipment()
                                .get(entry.getKey()).getDenyLore())) {

                        denyFlag = true;
                        break;
                    }

                    if(entry.getValue().getItemMeta().hasDisplayName() &&
                            rule.getEquipmentSpecEntity().getEquipment().get(entry.getKey()).getDenyDisplayName().isPresent() &&
                            entry.getValue().getItemMeta().getDisplayName().equals(
                                rule.getEquipmentSpecEntity().getEquipment().get(entry.getKey()).getDenyDisplayName().get())) {

                        denyFlag = true;
                        break;
                    }
                }

                // The same guard applies to enchantments: deny {SILK_TOUCH 1} excludes an item
                // carrying SILK_TOUCH 1 plus EFFICIENCY 5, while an empty deny map matches
                // nothing.
                if(!rule.getEquipmentSpecEntity().getEquipment().get(entry.getKey()).getDenyEnchantments().isEmpty() &&
                        entry.getValue().getEnchantments().entrySet().containsAll(rule.getEquipmentSpecEntity()
                        .getEquipment().get(entry.getKey()).getDenyEnchantments().entrySet())) {

                    denyFlag = true;
                    break;
                }


            }

            if(!denyFlag) {
                filteredRules.add(rule);
            }

        }

        return filteredRules;
    }

}
