/*
 * Applies breed rules to an EntityBreedEvent: rules for the event entity's world and type are
 * fetched, narrowed by permissions when a player bred, and at most one is applied. An applied rule
 * can set experience, pay money, drop items and play a sound.
 */
package prisator.entities.service.impl;

import prisator.entities.entity.EntityBreedRule;
import prisator.entities.entity.type.EntityRuleType;
import prisator.entities.service.EntityRuleAggregator;
import prisator.service.MoneyAggregator;
import prisator.service.SoundAggregator;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityBreedEvent;

public class EntityRuleBreedAggregator extends EntityRuleAggregator<EntityBreedRule, EntityBreedEvent> {

	@Override
	public void aggregateEntityRule(EntityBreedEvent entityBreedEvent) {
		List<EntityBreedRule> entityRuleList = findEntityRulesByWorldAndType(entityBreedEvent.getEntity().getWorld(), 
				entityBreedEvent.getEntityType(), EntityRuleType.BREED);
		// Non-player breeders skip permission filtering, so every matching rule stays a candidate.
		if (entityBreedEvent.getBreeder() != null && entityBreedEvent.getBreeder() instanceof Player) {
			entityRuleList = permissionBasedResolve(entityRuleList, (Player) entityBreedEvent.getBreeder());
		}
		tryToChangeBySingleRule(entityRuleList, entityBreedEvent, EntityRuleType.BREED);
	}

	@Override
	protected void eventChange(EntityBreedEvent entityBreedEvent, EntityBreedRule entityBreedRule) {
		// A rule that cancel or possibleCancel rejects produces none of the effects below.
		if (cancel(entityBreedEvent, entityBreedRule) || possibleCancel(entityBreedEvent, entityBreedRule.getCancelChance())) {
			return;
		}
		if (entityBreedRule.getExperience().isPresent()) {
			entityBreedEvent.setExperience(entityBreedRule.getExperience().get());
		}
		// Money goes only to a player breeder; items drop at the father's location either way,
		// with a null player when no player bred.
		if (entityBreedEvent.getBreeder() instanceof Player) {
			MoneyAggregator<EntityBreedRule> moneyAggregator = new MoneyAggregator<>();
			moneyAggregator.aggregateMoney(entityBreedRule, (Player) entityBreedEvent.getBreeder());
			calcItemMapsAndDrop(entityBreedRule.getItemMapsSpecEntity(), entityBreedEvent.getFather().getLocation(), (Player) entityBreedEvent.getBreeder());
		} else {
			calcItemMapsAndDrop(entityBreedRule.getItemMapsSpecEntity(), entityBreedEvent.getFather().getLocation(), null);
		}
		// The sound plays at the mother's location, not where the items drop.
		if (entityBreedRule.getSoundSpec().isPresent()) {
			SoundAggregator soundAggregator = new SoundAggregator();
			soundAggregator.playSound(entityBreedEvent.getMother().getLocation(), entityBreedRule.getSoundSpec().get());
		}
	}
	
}
