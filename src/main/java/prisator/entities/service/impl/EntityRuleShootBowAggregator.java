package prisator.entities.service.impl;

import prisator.entities.entity.EntityShootBowRule;
import prisator.entities.entity.type.EntityRuleType;
import prisator.entities.service.EntityRuleAggregator;
import prisator.service.RuleFilterByEquipment;
import prisator.service.SoundAggregator;
import prisator.utils.ItemStackUtils;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.util.Vector;

/**
 * EntityRuleShootBowAggregator class.
 * This class aggregates entity rules for shooting bow.
 */
public class EntityRuleShootBowAggregator extends EntityRuleAggregator<EntityShootBowRule, EntityShootBowEvent> {

    /**
     * Aggregate entity rule based on the given EntityShootBowEvent.
     *
     * @param entityShootBowEvent The EntityShootBowEvent for which the rules are being aggregated.
     */
    @Override
    public void aggregateEntityRule(EntityShootBowEvent entityShootBowEvent) {
        // Find the entity rules based on the world and entity type
        List<EntityShootBowRule> entityRuleList = findEntityRulesByWorldAndType(
                entityShootBowEvent.getEntity().getWorld(), entityShootBowEvent.getEntityType(),
                EntityRuleType.SHOOT_BOW);
        // Shoot-bow rules are first narrowed by the shooter's equipment. None of the other
        // aggregators here apply this step.
        RuleFilterByEquipment<EntityShootBowRule> filterByEquipment = new RuleFilterByEquipment<>();
        List<EntityShootBowRule> entityShootBowRuleList = filterByEquipment.chooseRulesByEquipment(entityRuleList,
                ItemStackUtils.getInstance().extractEquipment(entityShootBowEvent.getEntity()));
        // Unlike every other aggregator here, this one uses the multiple-rules path and passes no
        // rule type.
        tryToChangeByMultipleRules(entityShootBowRuleList, entityShootBowEvent);
    }

    /**
     * Trigger event changes for the given EntityShootBowEvent and EntityShootBowRule.
     *
     * @param entityShootBowEvent   The EntityShootBowEvent for which the event change is triggered.
     * @param entityShootBowRule The EntityShootBowRule for which the event change is triggered.
     */
    @Override
    protected void eventChange(EntityShootBowEvent entityShootBowEvent, EntityShootBowRule entityShootBowRule) {
        if (cancel(entityShootBowEvent, entityShootBowRule)) return;
        if (entityShootBowRule.getProjectile().isPresent()) {
            // The velocity is captured before the projectile is replaced, so the new projectile
            // keeps the original shot's speed and direction.
            Vector velocity = entityShootBowEvent.getProjectile().getVelocity();
            // The replacement spawns one block above the shooter's position and copies yaw and
            // pitch. For example, a shooter at y 64 spawns it at y 65.
            entityShootBowEvent.setProjectile(entityShootBowEvent.getEntity().getWorld().spawnEntity(new Location(entityShootBowEvent.getEntity().getWorld(),
                    entityShootBowEvent.getEntity().getLocation().getX(),
                    entityShootBowEvent.getEntity().getLocation().getY() + 1,
                    entityShootBowEvent.getEntity().getLocation().getZ(),
                    entityShootBowEvent.getEntity().getLocation().getYaw(),
                    entityShootBowEvent.getEntity().getLocation().getPitch()), entityShootBowRule.getProjectile().get()));
            // After setProjectile, getProjectile returns the spawned entity, so the saved velocity
            // is applied to the new projectile.
            entityShootBowEvent.getProjectile().setVelocity(velocity);
        }
        // The sound plays whether or not the projectile was replaced.
        if (entityShootBowRule.getSoundSpec().isPresent()) {
            SoundAggregator soundAggregator = new SoundAggregator();
            soundAggregator.playSound(entityShootBowEvent.getEntity().getLocation(), entityShootBowRule.getSoundSpec().get());
        }
    }
}
