/*
 * Applies a damage-by-block rule to an EntityDamageByBlockEvent. Rules for the damaged entity are
 * narrowed by the damaging block's type, then at most one is applied, replacing the event's damage
 * with the rule's value.
 */
package prisator.entities.service.impl;

import prisator.entities.entity.EntityDamageByBlockRule;
import prisator.entities.entity.type.EntityRuleType;
import prisator.entities.service.EntityRuleAggregator;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.event.entity.EntityDamageByBlockEvent;

public class EntityRuleDamageByBlockAggregator extends EntityRuleAggregator<EntityDamageByBlockRule, EntityDamageByBlockEvent> {

	@Override
	public void aggregateEntityRule(EntityDamageByBlockEvent entityDamageByBlockEvent) {
		List<EntityDamageByBlockRule> entityRuleList = findEntityRulesByWorldAndType(entityDamageByBlockEvent.getEntity().getWorld(), 
				entityDamageByBlockEvent.getEntityType(), EntityRuleType.DAMAGE_BY_BLOCK);
		// With no damager block, no block-type filtering happens, so block-specific rules stay
		// candidates.
		if (entityDamageByBlockEvent.getDamager() != null) {
			entityRuleList = tryToFindByBlockType(entityRuleList, entityDamageByBlockEvent.getDamager().getType());
		}
		tryToChangeBySingleRule(entityRuleList, entityDamageByBlockEvent, EntityRuleType.DAMAGE_BY_BLOCK);
	}

	@Override
	protected void eventChange(EntityDamageByBlockEvent entityDamageByBlockEvent,
			EntityDamageByBlockRule entityDamageByBlockRule) {
		// Unlike the breed and spawn aggregators, no possibleCancel chance is rolled here.
		if (cancel(entityDamageByBlockEvent, entityDamageByBlockRule)) {
			return;
		}
		if (entityDamageByBlockRule.getDamage().isPresent()) {
			entityDamageByBlockEvent.setDamage(entityDamageByBlockRule.getDamage().get());
		}
	}
	
	/**
	 * Keeps the rules naming this block type; if there are none, falls back to the rules naming no
	 * block type. Example: rule A for block X and rule B with no block give [A] for X and [B] for
	 * any other type.
	 */
	private List<EntityDamageByBlockRule> tryToFindByBlockType(List<EntityDamageByBlockRule> entityDamageByBlockRuleList, Material blockType) {
		List<EntityDamageByBlockRule> filteredRules = entityDamageByBlockRuleList.stream()
				.filter(entityDamageByBlockRule -> entityDamageByBlockRule.getBlockType().isPresent())
				.filter(entityDamageByBlockRule -> blockType.equals(entityDamageByBlockRule.getBlockType().get()))
				.collect(Collectors.toList());
		if (filteredRules.isEmpty()) {
			return entityDamageByBlockRuleList.stream()
					.filter(entityDamageByBlockRule -> !entityDamageByBlockRule.getBlockType().isPresent())
					.collect(Collectors.toList());
		}
		return filteredRules;
	}

}
