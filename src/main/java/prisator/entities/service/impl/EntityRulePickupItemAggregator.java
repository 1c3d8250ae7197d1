package prisator.entities.service.impl;

import prisator.entities.entity.EntityPickupItemRule;
import prisator.entities.entity.type.EntityRuleType;
import prisator.entities.service.EntityRuleAggregator;

import java.util.List;

import org.bukkit.event.entity.EntityPickupItemEvent;

/**
 * EntityRulePickupItemAggregator class.
 * This class aggregates entity rules for pickup item.
 */
public class EntityRulePickupItemAggregator extends EntityRuleAggregator<EntityPickupItemRule, EntityPickupItemEvent> {

    /**
     * AggregateEntityRule method.
     *
     * @param entityPickupItemEvent The item pickup event.
     */
    @Override
    public void aggregateEntityRule(EntityPickupItemEvent entityPickupItemEvent) {
        // Find the entity rules based on the world and entity type
        List<EntityPickupItemRule> entityRuleList = findEntityRulesByWorldAndType(
                entityPickupItemEvent.getEntity().getWorld(), entityPickupItemEvent.getEntityType(),
                EntityRuleType.PICKUP_ITEM);
        // This goes through the single-rule path with the PICKUP_ITEM type. The entity in the
        // event is the one picking the item up.
        tryToChangeBySingleRule(entityRuleList, entityPickupItemEvent, EntityRuleType.PICKUP_ITEM);
    }

    /**
     * EventChange method.
     *
     * @param entityPickupItemEvent       The item pickup event.
     * @param entityPickupItemRule The entity pickup item rule.
     */
    @Override
    protected void eventChange(EntityPickupItemEvent entityPickupItemEvent, EntityPickupItemRule entityPickupItemRule) {
        // The only effect a rule has on a pickup is whatever cancel does. No other step follows
        // the early return.
        if (cancel(entityPickupItemEvent, entityPickupItemRule)) return;
    }
}
