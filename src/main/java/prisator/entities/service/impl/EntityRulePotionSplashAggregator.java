package prisator.entities.service.impl;

import prisator.entities.entity.EntityPotionSplashRule;
import prisator.entities.entity.type.EntityRuleType;
import prisator.entities.service.EntityRuleAggregator;

import java.util.List;

import org.bukkit.event.entity.PotionSplashEvent;

/**
 * EntityRulePotionSplashAggregator class.
 * This class aggregates entity rules for potion splash.
 */
public class EntityRulePotionSplashAggregator extends EntityRuleAggregator<EntityPotionSplashRule, PotionSplashEvent> {

    /**
     * AggregateEntityRule method.
     *
     * @param potionSplashEvent The potion splash event.
     */
    @Override
    public void aggregateEntityRule(PotionSplashEvent potionSplashEvent) {
        // Find the entity rules based on the world and entity type
        List<EntityPotionSplashRule> entityRuleList = findEntityRulesByWorldAndType(
                potionSplashEvent.getEntity().getWorld(), potionSplashEvent.getEntityType(),
                EntityRuleType.POTION_SPLASH);
        // This goes through the single-rule path with the POTION_SPLASH type.
        tryToChangeBySingleRule(entityRuleList, potionSplashEvent, EntityRuleType.POTION_SPLASH);
    }

    /**
     * EventChange method.
     *
     * @param potionSplashEvent       The potion splash event.
     * @param entityPotionSplashRule The entity potion splash rule.
     */
    @Override
    protected void eventChange(PotionSplashEvent potionSplashEvent, EntityPotionSplashRule entityPotionSplashRule) {
        // The only effect a rule has on a splash is whatever cancel does. No other step follows
        // the early return.
        if (cancel(potionSplashEvent, entityPotionSplashRule)) return;
    }
}
