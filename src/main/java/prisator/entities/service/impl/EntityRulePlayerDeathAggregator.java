package prisator.entities.service.impl;

import prisator.entities.entity.EntityPlayerDeathRule;
import prisator.entities.entity.type.EntityRuleType;
import prisator.entities.service.EntityRuleAggregator;
import prisator.service.SoundAggregator;

import java.util.List;

import org.bukkit.event.entity.PlayerDeathEvent;

/**
 * EntityRulePlayerDeathAggregator class.
 * This class aggregates entity rules for player death.
 */
public class EntityRulePlayerDeathAggregator extends EntityRuleAggregator<EntityPlayerDeathRule, PlayerDeathEvent> {

    /**
     * AggregateEntityRule method.
     *
     * @param playerDeathEvent The player death event.
     */
    @Override
    public void aggregateEntityRule(PlayerDeathEvent playerDeathEvent) {
        // Find the entity rules based on the world and entity type
        List<EntityPlayerDeathRule> entityRuleList = findEntityRulesByWorldAndType(
                playerDeathEvent.getEntity().getWorld(), playerDeathEvent.getEntityType(),
                EntityRuleType.PLAYER_DEATH);
        // This goes through the single-rule path with the PLAYER_DEATH type.
        tryToChangeBySingleRule(entityRuleList, playerDeathEvent, EntityRuleType.PLAYER_DEATH);
    }

    /**
     * EventChange method.
     *
     * @param playerDeathEvent       The player death event.
     * @param entityPlayerDeathRule The entity player death rule.
     */
    @Override
    protected void eventChange(PlayerDeathEvent playerDeathEvent, EntityPlayerDeathRule entityPlayerDeathRule) {
        if (cancel(playerDeathEvent, entityPlayerDeathRule)) return;
        // The flag is set from the rule in both directions, so a rule with keep inventory off also
        // overrides an earlier true value.
        playerDeathEvent.setKeepInventory(entityPlayerDeathRule.getKeepInventory());
        if (entityPlayerDeathRule.getKeepInventory()) {
            // Bukkit does not clear the drop list when inventory is kept. Without this, the items
            // would stay in the inventory and also drop, duplicating them.
            playerDeathEvent.getDrops().clear();
        }
        playerDeathEvent.setKeepLevel(entityPlayerDeathRule.getKeepExperience());
        if (entityPlayerDeathRule.getKeepExperience()) {
            // The same applies to experience: zeroing the dropped amount stops a kept level from
            // also dropping as orbs.
            playerDeathEvent.setDroppedExp(0);
        }
        if (entityPlayerDeathRule.getSoundSpec().isPresent()) {
            SoundAggregator soundAggregator = new SoundAggregator();
            // This uses the overload that takes the player entity, where the other aggregators
            // pass a location.
            soundAggregator.playSound(playerDeathEvent.getEntity(), entityPlayerDeathRule.getSoundSpec().get());
        }
    }
}
