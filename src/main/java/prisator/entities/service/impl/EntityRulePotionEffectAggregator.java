package prisator.entities.service.impl;

import prisator.entities.entity.EntityPotionEffectRule;
import prisator.entities.entity.type.EntityRuleType;
import prisator.entities.service.EntityRuleAggregator;

import java.util.List;

import org.bukkit.event.entity.EntityPotionEffectEvent;

/**
 * EntityRulePotionEffectAggregator class.
 * This class aggregates entity rules for potion effect.
 */
public class EntityRulePotionEffectAggregator extends EntityRuleAggregator<EntityPotionEffectRule, EntityPotionEffectEvent> {

    /**
     * AggregateEntityRule method.
     *
     * @param entityPotionEffectEvent The entity potion effect event.
     */
    @Override
    public void aggregateEntityRule(EntityPotionEffectEvent entityPotionEffectEvent) {
        // Find the entity rules based on the world and entity type
        List<EntityPotionEffectRule> entityRuleList = findEntityRulesByWorldAndType(
                entityPotionEffectEvent.getEntity().getWorld(), entityPotionEffectEvent.getEntityType(),
                EntityRuleType.POTION_EFFECT);
        // This goes through the single-rule path with the POTION_EFFECT type, looked up by the
        // affected entity's world and type.
        tryToChangeBySingleRule(entityRuleList, entityPotionEffectEvent, EntityRuleType.POTION_EFFECT);
    }

    /**
     * EventChange method.
     *
     * @param entityPotionEffectEvent       The entity potion effect event.
     * @param entityPotionEffectRule The entity potion effect rule.
     */
    @Override
    protected void eventChange(EntityPotionEffectEvent entityPotionEffectEvent, EntityPotionEffectRule entityPotionEffectRule) {
        // The only effect a rule has on a potion effect is whatever cancel does. No other step
        // follows the early return.
        if (cancel(entityPotionEffectEvent, entityPotionEffectRule)) return;
    }
}
