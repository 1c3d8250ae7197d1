package prisator.entities.service.impl;

import prisator.entities.entity.EntityDeathRule;
import prisator.entities.entity.type.EntityRuleType;
import prisator.entities.service.EntityRuleAggregator;
import prisator.service.ItemMapAggregator;
import prisator.service.SoundAggregator;

import java.util.List;

import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

/**
 * This class extends the EntityRuleAggregator class.
 * It is used to apply rules to entities when they die.
 */
public class EntityRuleDeathAggregator extends EntityRuleAggregator<EntityDeathRule, EntityDeathEvent> {

    /**
     * This method aggregates the entity rules based on the world and entity type.
     * It also applies the rules to the entities that died.
     *
     * @param entityDeathEvent the entity death event that triggered this method
     */
    @Override
    public void aggregateEntityRule(EntityDeathEvent entityDeathEvent) {
        List<EntityDeathRule> entityRuleList = findEntityRulesByWorldAndType(
                entityDeathEvent.getEntity().getWorld(), entityDeathEvent.getEntityType(),
                EntityRuleType.DEATH);
        // Apply the rules to the entity
        tryToChangeBySingleRule(entityRuleList, entityDeathEvent, EntityRuleType.DEATH);
    }

    /**
     * EventChange method.
     *
     * @param entityDeathEvent The entity death event.
     * @param entityDeathRule  The entity death rule.
     */
    @Override
    protected void eventChange(EntityDeathEvent entityDeathEvent, EntityDeathRule entityDeathRule) {
        // When cancel returns true the rule's experience, item drops and sound are all skipped for
        // this death.
        if (cancel(entityDeathEvent, entityDeathRule)) return;
        if (entityDeathRule.getExperience().isPresent()) {
            entityDeathEvent.setDroppedExp(entityDeathRule.getExperience().get());
        }
        // An empty item map list leaves the vanilla drops untouched, even when the rule turns
        // default drops off.
        if (!entityDeathRule.getItemMapsSpecEntity().getItemMapList().isEmpty()) {
            ItemMapAggregator itemMapAggregator = new ItemMapAggregator();
            List<ItemStack> itemStackList = itemMapAggregator.aggregateItemMaps(
                    entityDeathRule.getItemMapsSpecEntity().getItemMapList(),
                    entityDeathEvent.getEntity().getLocation(),
                    entityDeathRule.getItemMapsSpecEntity().getDropLimit(),
                    null);
            // Clearing has to come before the generated stacks are added. With default drops off,
            // only the rule's items remain. Otherwise the rule's items are appended to the vanilla
            // drops.
            if (!entityDeathRule.isDefaultDrop()) {
                entityDeathEvent.getDrops().clear();
            }
            entityDeathEvent.getDrops().addAll(itemStackList);
        }
        // The sound plays at the entity's location whether or not any items were generated above.
        if (entityDeathRule.getSoundSpec().isPresent()) {
            SoundAggregator soundAggregator = new SoundAggregator();
            soundAggregator.playSound(entityDeathEvent.getEntity().getLocation(), entityDeathRule.getSoundSpec().get());
        }
    }
}
