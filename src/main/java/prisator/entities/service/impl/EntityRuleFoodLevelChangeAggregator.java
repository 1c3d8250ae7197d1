package prisator.entities.service.impl;

import prisator.builder.ItemStackBuilder;
import prisator.builder.impl.DefaultItemStackBuilder;
import prisator.entities.entity.EntityFoodLevelChangeRule;
import prisator.entities.entity.EntityFoodLevelChangeRule.ChangeType;
import prisator.entities.entity.type.EntityRuleType;
import prisator.entities.service.EntityRuleAggregator;
import prisator.entity.ComplexItem;
import prisator.service.SoundAggregator;
import prisator.utils.ItemStackUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.inventory.ItemStack;

/**
 * EntityRuleFoodLevelChangeAggregator class.
 * This class extends EntityRuleAggregator class with FoodLevelChangeEvent and EntityFoodLevelChangeRule objects.
 * It provides methods to aggregate, filter, and apply entity rules based on the food level change event.
 */
public class EntityRuleFoodLevelChangeAggregator extends EntityRuleAggregator<EntityFoodLevelChangeRule, FoodLevelChangeEvent> {

    /**
     * This method aggregates the entity rules based on the event data.
     * It finds the entity rules based on the world and entity type, then filters them based on permission,
     * change type, and consumed item. Finally, it applies the filtered rules to the event.
     *
     * @param foodLevelChangeEvent The food level change event.
     */
    @Override
    public void aggregateEntityRule(FoodLevelChangeEvent foodLevelChangeEvent) {
        // This cast assumes the entity is a Player. Any other entity would throw
        // ClassCastException here, before any rule is looked up.
        Player player = (Player) foodLevelChangeEvent.getEntity();
        // Find the entity rules based on the world and entity type
        List<EntityFoodLevelChangeRule> entityRuleList = findEntityRulesByWorldAndType(
                foodLevelChangeEvent.getEntity().getWorld(), foodLevelChangeEvent.getEntityType(), EntityRuleType.FOOD_LEVEL_CHANGE);
        // Filter out the entityRules when the player does not have the permission
        entityRuleList = permissionBasedResolve(entityRuleList, player);
        // Filter out the rules which require a different change type than the event
        List<EntityFoodLevelChangeRule> entityFoodLevelChangeRuleList = filterByChangeType(foodLevelChangeEvent, entityRuleList);
        // Prefer the rules matching the consumed item, if there are any
        entityFoodLevelChangeRuleList = filterByConsumedItem(foodLevelChangeEvent, entityFoodLevelChangeRuleList);
        // The filters run in a fixed order: permission, then change type, then consumed item. The
        // consumed-item fallback works only on rules already matching the event's direction.
        tryToChangeBySingleRule(entityFoodLevelChangeRuleList, foodLevelChangeEvent, EntityRuleType.FOOD_LEVEL_CHANGE);
    }

    /**
     * This method filters the entity rules based on the change type.
     * It returns the rules which have the same change type as the event.
     * For example, if the event is a decrease in food level, it returns only the rules with DECREASE change type.
     *
     * @param foodLevelChangeEvent The food level change event.
     * @param entityRuleList the list of entity rules to filter
     * @return the filtered list of entity rules
     */
    private List<EntityFoodLevelChangeRule> filterByChangeType(FoodLevelChangeEvent foodLevelChangeEvent, List<EntityFoodLevelChangeRule> entityRuleList) {
        Player player = (Player) foodLevelChangeEvent.getEntity();
        // determine the change type of the event
        int diff = foodLevelChangeEvent.getFoodLevel() - player.getFoodLevel();
        List<EntityFoodLevelChangeRule> filteredRules;
        // A difference of zero falls into the else branch, so an unchanged level matches INCREASE
        // rules.
        if (diff < 0) {
            // decrease in food level
            filteredRules = entityRuleList.stream()
                    .filter(entityFoodLevelChangeRule -> ChangeType.DECREASE.equals(entityFoodLevelChangeRule.getChangeType()))
                    .collect(Collectors.toList());
        } else {
            // increase in food level
            filteredRules = entityRuleList.stream()
                    .filter(entityFoodLevelChangeRule -> ChangeType.INCREASE.equals(entityFoodLevelChangeRule.getChangeType()))
                    .collect(Collectors.toList());
        }
        return filteredRules;
    }

    /**
     * This method filters the entity rules based on the consumed item.
     * It returns the rules which have the same consumed item as the event.
     * For example, if the event is eating an apple, it returns only the rules with apple as the consumed item.
     * If there are no rules with the same consumed item, it returns the rules that name no consumed item.
     *
     * @param foodLevelChangeEvent The food level change event.
     * @param entityFoodLevelChangeRuleList the list of entity rules to filter
     * @return the filtered list of entity rules
     */
    private List<EntityFoodLevelChangeRule> filterByConsumedItem(FoodLevelChangeEvent foodLevelChangeEvent, List<EntityFoodLevelChangeRule> entityFoodLevelChangeRuleList) {
        Player player = (Player) foodLevelChangeEvent.getEntity();
        // determine the change type of the event
        int diff = foodLevelChangeEvent.getFoodLevel() - player.getFoodLevel();
        List<EntityFoodLevelChangeRule> filteredRules = new ArrayList<>();
        // Item matching runs only on a strict increase. For zero or a decrease, filteredRules
        // stays empty and the fallback below decides.
        if (diff > 0) {
            // increase in food level
            for (EntityFoodLevelChangeRule entityFoodLevelChangeRule : entityFoodLevelChangeRuleList) {
                // A rule naming an item cannot match when the event carries no item. The fallback
                // also drops it, so that rule never applies to such an event.
                if (entityFoodLevelChangeRule.getComplexItem().isPresent() && foodLevelChangeEvent.getItem() != null) {
                    ComplexItem complexItem = entityFoodLevelChangeRule.getComplexItem().get();
                    // build the item stack from the complex item
                    ItemStackBuilder itemStackBuilder = new DefaultItemStackBuilder();
                    // Only display name, enchantments, lore and material go into the comparison
                    // stack. Whether a consumed item matches depends on how isEqualsItemStacks
                    // treats its other properties.
                    itemStackBuilder.setDisplayName(complexItem.getDisplayName());
                    itemStackBuilder.setEnchantments(complexItem.getEnchantsMap());
                    itemStackBuilder.setLore(complexItem.getLore());
                    itemStackBuilder.setMaterial(complexItem.getMaterial());
                    ItemStack itemStack = itemStackBuilder.getResult();
                    // compare the item stack with the consumed item
                    if (ItemStackUtils.getInstance().isEqualsItemStacks(foodLevelChangeEvent.getItem(), itemStack)) {
                        filteredRules.add(entityFoodLevelChangeRule);
                    }
                }
            }
        }

        // If any item-specific rule matched, only those rules are returned. Otherwise only rules
        // that name no item are returned, so a rule for a different item is never kept.
        if (!filteredRules.isEmpty()) return filteredRules;
        return entityFoodLevelChangeRuleList.stream()
                .filter(entityFoodLevelChangeRule -> !entityFoodLevelChangeRule.getComplexItem().isPresent())
                .collect(Collectors.toList());
    }

    /**
     * This method changes the event data according to the applied rule.
     * It also plays a sound if the rule has a sound effect.
     *
     * @param foodLevelChangeEvent The food level change event.
     * @param entityFoodLevelChangeRule the entity rule to apply
     */
    @Override
    protected void eventChange(FoodLevelChangeEvent foodLevelChangeEvent, EntityFoodLevelChangeRule entityFoodLevelChangeRule) {
        if (cancel(foodLevelChangeEvent, entityFoodLevelChangeRule)) return;
        // The rule's food level is a delta from the player's current level, not from the level the
        // event proposes. For example, current 15 with an INCREASE of 4 sets 19, whatever the
        // event would have set.
        if (entityFoodLevelChangeRule.getFoodLevel().isPresent()) {
            // get the player entity
            Player player = (Player) foodLevelChangeEvent.getEntity();
            // get the change type of the rule
            ChangeType changeType = entityFoodLevelChangeRule.getChangeType();
            if (changeType.equals(ChangeType.INCREASE)) {
                // increase the food level by the rule value
                foodLevelChangeEvent.setFoodLevel(player.getFoodLevel() + entityFoodLevelChangeRule.getFoodLevel().get());
            }
            // A rule has one change type, so at most one of these two branches changes the level.
            // This code does not clamp the result.
            if (changeType.equals(ChangeType.DECREASE)) {
                // decrease the food level by the rule value
                foodLevelChangeEvent.setFoodLevel(player.getFoodLevel() - entityFoodLevelChangeRule.getFoodLevel().get());
            }
        }
        // The sound plays even when the rule sets no food level.
        if (entityFoodLevelChangeRule.getSoundSpec().isPresent()) {
            // play a sound at the entity location
            SoundAggregator soundAggregator = new SoundAggregator();
            soundAggregator.playSound(foodLevelChangeEvent.getEntity().getLocation(), entityFoodLevelChangeRule.getSoundSpec().get());
        }
    }
}
