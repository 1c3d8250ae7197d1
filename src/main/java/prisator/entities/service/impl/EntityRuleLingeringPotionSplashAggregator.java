package prisator.entities.service.impl;

import prisator.entities.entity.EntityLingeringPotionSplashRule;
import prisator.entities.entity.type.EntityRuleType;
import prisator.entities.service.EntityRuleAggregator;

import java.util.List;

import org.bukkit.event.entity.LingeringPotionSplashEvent;

/**
 * EntityRuleLingeringPotionSplashAggregator class.
 * This class aggregates entity rules for lingering potion splash.
 */
public class EntityRuleLingeringPotionSplashAggregator extends EntityRuleAggregator<EntityLingeringPotionSplashRule, LingeringPotionSplashEvent> {

    /**
     * AggregateEntityRule method.
     *
     * @param lingeringPotionSplashEvent The lingering potion splash event.
     */
    @Override
    public void aggregateEntityRule(LingeringPotionSplashEvent lingeringPotionSplashEvent) {
        // Find the entity rules based on the world and entity type
        List<EntityLingeringPotionSplashRule> entityRuleList = findEntityRulesByWorldAndType(
                lingeringPotionSplashEvent.getEntity().getWorld(),
                lingeringPotionSplashEvent.getEntityType(),
                EntityRuleType.LINGERING_POTION_SPLASH);
        // This goes through the single-rule path with the LINGERING_POTION_SPLASH type. The event
        // is looked up by the splashing entity's world and type.
        tryToChangeBySingleRule(entityRuleList, lingeringPotionSplashEvent, EntityRuleType.LINGERING_POTION_SPLASH);
    }

    /**
     * EventChange method.
     *
     * @param lingeringPotionSplashEvent       The lingering potion splash event.
     * @param entityLingeringPotionSplashRule The entity lingering potion splash rule.
     */
    @Override
    protected void eventChange(LingeringPotionSplashEvent lingeringPotionSplashEvent, EntityLingeringPotionSplashRule entityLingeringPotionSplashRule) {
        // The only effect a rule has on this event is whatever cancel does. No other step follows
        // the early return.
        if (cancel(lingeringPotionSplashEvent, entityLingeringPotionSplashRule)) return;
    }
}
