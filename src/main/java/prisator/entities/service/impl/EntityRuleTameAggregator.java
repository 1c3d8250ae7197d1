package prisator.entities.service.impl;

import prisator.entities.entity.EntityTameRule;
import prisator.entities.entity.type.EntityRuleType;
import prisator.entities.service.EntityRuleAggregator;

import java.util.List;

import org.bukkit.event.entity.EntityTameEvent;

/**
 * EntityRuleTameAggregator class.
 * This class aggregates entity rules for entity tame.
 */
public class EntityRuleTameAggregator extends EntityRuleAggregator<EntityTameRule, EntityTameEvent> {

    /**
     * AggregateEntityRule method.
     *
     * @param entityTameEvent The entity tame event.
     */
    @Override
    public void aggregateEntityRule(EntityTameEvent entityTameEvent) {
        // Find the entity rules based on the world and entity type
        List<EntityTameRule> entityRuleList = findEntityRulesByWorldAndType(entityTameEvent.getEntity().getWorld(),
                entityTameEvent.getEntityType(), EntityRuleType.TAME);
        // This goes through the single-rule path with the TAME type, looked up by the tamed
        // entity's world and type.
        tryToChangeBySingleRule(entityRuleList, entityTameEvent, EntityRuleType.TAME);
    }

    /**
     * EventChange method.
     *
     * @param entityTameEvent       The entity tame event.
     * @param entityTameRule The entity tame rule.
     */
    @Override
    protected void eventChange(EntityTameEvent entityTameEvent, EntityTameRule entityTameRule) {
        // The only effect a rule has on taming is whatever cancel does. No other step follows the
        // early return.
        if (cancel(entityTameEvent, entityTameRule)) return;
    }
}
