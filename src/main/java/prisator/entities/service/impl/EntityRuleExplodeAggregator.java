package prisator.entities.service.impl;

import prisator.entities.entity.EntityExplodeRule;
import prisator.entities.entity.type.EntityRuleType;
import prisator.entities.service.EntityRuleAggregator;

import java.util.List;

import org.bukkit.event.entity.EntityExplodeEvent;

/**
 * EntityRuleExplodeAggregator class.
 * This class aggregates entity rules for explode.
 */
public class EntityRuleExplodeAggregator extends EntityRuleAggregator<EntityExplodeRule, EntityExplodeEvent> {

    /**
     * AggregateEntityRule method.
     *
     * @param entityExplodeEvent The entity explode event.
     */
    @Override
    public void aggregateEntityRule(EntityExplodeEvent entityExplodeEvent) {
        // Find the entity rules based on the world and entity type
        List<EntityExplodeRule> entityRuleList = findEntityRulesByWorldAndType(
                entityExplodeEvent.getEntity().getWorld(), entityExplodeEvent.getEntityType(), EntityRuleType.EXPLODE);
        // This goes through the single-rule path with the EXPLODE type. The bow aggregator is the
        // one that uses tryToChangeByMultipleRules.
        tryToChangeBySingleRule(entityRuleList, entityExplodeEvent, EntityRuleType.EXPLODE);
    }

    /**
     * EventChange method.
     *
     * @param entityExplodeEvent       The entity explode event.
     * @param entityExplodeRule The entity explode rule.
     */
    @Override
    protected void eventChange(EntityExplodeEvent entityExplodeEvent, EntityExplodeRule entityExplodeRule) {
        // A cancelling rule returns before the yield is touched. A rule without a yield leaves the
        // event's yield as it was.
        if (cancel(entityExplodeEvent, entityExplodeRule)) return;
        if (entityExplodeRule.getYield().isPresent()) {
            entityExplodeEvent.setYield(entityExplodeRule.getYield().get());
        }
    }
}
