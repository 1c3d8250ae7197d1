package prisator.entities.service.impl;

import prisator.entities.entity.EntityExpBottleRule;
import prisator.entities.entity.type.EntityRuleType;
import prisator.entities.service.EntityRuleAggregator;

import java.util.List;
import java.util.Random;

import org.bukkit.event.entity.ExpBottleEvent;

/**
 * EntityRuleExpBottleAggregator class.
 * This class aggregates entity rules for exp bottle.
 */
public class EntityRuleExpBottleAggregator extends EntityRuleAggregator<EntityExpBottleRule, ExpBottleEvent> {

    /**
     * AggregateEntityRule method.
     *
     * @param expBottleEvent The exp bottle event.
     */
    @Override
    public void aggregateEntityRule(ExpBottleEvent expBottleEvent) {
        // Find the entity rules based on the world and entity type
        List<EntityExpBottleRule> entityRuleList = findEntityRulesByWorldAndType(
                expBottleEvent.getEntity().getWorld(), expBottleEvent.getEntityType(), EntityRuleType.EXP_BOTTLE);
        tryToChangeBySingleRule(entityRuleList, expBottleEvent, EntityRuleType.EXP_BOTTLE);
    }

    /**
     * EventChange method.
     *
     * @param expBottleEvent  The exp bottle event.
     * @param entityExpBottleRule The entity exp bottle rule.
     */
    @Override
    protected void eventChange(ExpBottleEvent expBottleEvent, EntityExpBottleRule entityExpBottleRule) {
        if (cancel(expBottleEvent, entityExpBottleRule)) return;
        // Experience changes only when both bounds are set. A rule with one bound, or with min
        // above max, keeps the event's own value.
        if (entityExpBottleRule.getExpMax().isPresent() && entityExpBottleRule.getExpMin().isPresent()) {
            if (entityExpBottleRule.getExpMin().get().equals(entityExpBottleRule.getExpMax().get())) {
                expBottleEvent.setExperience(entityExpBottleRule.getExpMax().get());
            }
            // nextInt excludes its bound, so the +1 makes max reachable. For example, min 3 and
            // max 7 give 3 + nextInt(5), a value from 3 to 7.
            if (entityExpBottleRule.getExpMin().get() < entityExpBottleRule.getExpMax().get()) {
                Random random = new Random();
                expBottleEvent.setExperience(entityExpBottleRule.getExpMin().get() +
                        random.nextInt(entityExpBottleRule.getExpMax().get() - entityExpBottleRule.getExpMin().get() + 1));
            }
        }
        // Item maps are handled for every rule that does not cancel, whatever its experience
        // bounds are.
        calcItemMapsAndDrop(entityExpBottleRule.getItemMapsSpecEntity(), expBottleEvent.getEntity().getLocation(), null);
    }
}
