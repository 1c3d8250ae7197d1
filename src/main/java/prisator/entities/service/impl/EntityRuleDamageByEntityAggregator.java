/*
 * Applies damage-by-entity rules to an EntityDamageByEntityEvent. Rules for the damaged entity are
 * narrowed by attacker type, then by the attacker's equipment when it is a living entity, then by
 * permissions when it is a player. Every remaining rule can then add its damage.
 */
package prisator.entities.service.impl;

import prisator.entities.entity.EntityDamageByEntityRule;
import prisator.entities.entity.type.EntityRuleType;
import prisator.entities.service.EntityRuleAggregator;
import prisator.service.RuleFilterByEquipment;
import prisator.utils.ItemStackUtils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class EntityRuleDamageByEntityAggregator extends EntityRuleAggregator<EntityDamageByEntityRule, EntityDamageByEntityEvent> {

	@Override
	public void aggregateEntityRule(EntityDamageByEntityEvent entityDamageByEntityEvent) {
		List<EntityDamageByEntityRule> entityRuleList = findEntityRulesByWorldAndType(entityDamageByEntityEvent.getEntity().getWorld(), 
				entityDamageByEntityEvent.getEntityType(), EntityRuleType.DAMAGE_BY_ENTITY);
		entityRuleList = filterByAttackerType(entityRuleList, entityDamageByEntityEvent.getDamager().getType());
		// Equipment filtering needs a LivingEntity, so projectiles and other non-living damagers
		// skip it.
		if (entityDamageByEntityEvent.getDamager() instanceof LivingEntity) {
			LivingEntity livingEntity = (LivingEntity) entityDamageByEntityEvent.getDamager();
			RuleFilterByEquipment<EntityDamageByEntityRule> filterByEquipment = new RuleFilterByEquipment<>();
			entityRuleList = filterByEquipment.chooseRulesByEquipment(entityRuleList, 
					ItemStackUtils.getInstance().extractEquipment(livingEntity));
		}
		if (entityDamageByEntityEvent.getDamager() instanceof Player) {
			Player player = (Player) entityDamageByEntityEvent.getDamager();
			entityRuleList = permissionBasedResolve(entityRuleList, player);
		}
		// Several rules can apply here, so their damage bonuses stack.
		tryToChangeByMultipleRules(entityRuleList, entityDamageByEntityEvent);
	}

	@Override
	protected void eventChange(EntityDamageByEntityEvent entityDamageByEntityEvent,
			EntityDamageByEntityRule entityDamageByEntityRule) {
		if (cancel(entityDamageByEntityEvent, entityDamageByEntityRule)) {
			return;
		}
		if (entityDamageByEntityRule.getDamage().isPresent()) {
			// Adds to the current damage instead of replacing it, so each rule builds on the
			// previous one: a base of 4 with rules of +2 and +3 ends at 9.
			entityDamageByEntityEvent.setDamage(entityDamageByEntityEvent.getDamage() + entityDamageByEntityRule.getDamage().get());
		}
	}
	
	/**
	 * Keeps the rules that match the attacker type together with the rules that name no attacker,
	 * rather than preferring the exact matches.
	 */
	private List<EntityDamageByEntityRule> filterByAttackerType(List<EntityDamageByEntityRule> rules, EntityType type) {
		List<EntityDamageByEntityRule> toReturn = new ArrayList<>();
		for (EntityDamageByEntityRule rule : rules) {
			if (rule.getAttackerType().isPresent()) {
				if (rule.getAttackerType().get().equals(type)) {
					toReturn.add(rule);
				}
			} else {
				toReturn.add(rule);
			}
		}
		return toReturn;
	}

}
