/*
 * Provides the shared lookup and apply steps for entity rules. Subclasses fetch the rules of their
 * rule type and entity type from the world's active profile and narrow the list with their own
 * filters. They then hand it to tryToChangeBySingleRule or tryToChangeByMultipleRules, both of
 * which call the subclass's eventChange for each rule applied.
 */
package prisator.entities.service;

import prisator.entities.entity.EntityRule;
import prisator.entities.entity.type.EntityRuleType;
import prisator.profile.Profiler;
import prisator.profile.entity.Profile;
import prisator.service.RuleAggregator;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.entity.EntityEvent;

public abstract class EntityRuleAggregator<R extends EntityRule, E extends EntityEvent> extends RuleAggregator<R, E> {

	public abstract void aggregateEntityRule(E entityEvent);
	
	protected abstract void eventChange(E entityEvent, R entityRule);
	
	@Override
	protected boolean cancel(E entityEvent, R entityRule) {
		return super.cancel(entityEvent, entityRule);
	}
	
	/**
	 * Returns a new list in profile order, empty when the world has no active profile or no rule
	 * matches both the rule type and the entity type.
	 */
	protected List<R> findEntityRulesByWorldAndType(World world, EntityType entityType, EntityRuleType entityRuleType) {
		List<R> entityRuleList = new ArrayList<>();
		if (!Profiler.getInstance().getActiveProfiles().containsKey(world)) {
			return entityRuleList;
		}
		Profile profile = Profiler.getInstance().getActiveProfiles().get(world);
		for (EntityRule entityRule : profile.getAllEntityRules()) {
			if (entityRule.getRuleType().equals(entityRuleType) && entityRule.getEntityType().equals(entityType)) {
				// The unchecked cast requires every rule of the given rule type to be an instance
				// of R.
				entityRuleList.add((R) entityRule);
			}
		}
		return entityRuleList;
	}
	
	@Override
	protected List<R> permissionBasedResolve(List<R> entityRuleList, Player player) {
		return super.permissionBasedResolve(entityRuleList, player);
	}
	
	protected boolean checkForLoneliness(List<R> ruleList, EntityRuleType type) {
		return super.checkForLoneliness(ruleList, type.toString());
	}
	
	@Override
	protected boolean possibleCancel(E entityEvent, double cancelChance) {
		return super.possibleCancel(entityEvent, cancelChance);
	}
	
	/**
	 * Applies only the first rule, and only when checkForLoneliness accepts the list, so any
	 * further rules in the list have no effect.
	 */
	protected void tryToChangeBySingleRule(List<R> entityRuleList, E entityEvent, EntityRuleType type) {
		if (!entityRuleList.isEmpty() && checkForLoneliness(entityRuleList, type)) {
			eventChange(entityEvent, entityRuleList.get(0));
		}
	}
	
	protected void tryToChangeByMultipleRules(List<R> entityRuleList, E entityEvent) {
		if (!entityRuleList.isEmpty()) {
			// When haveCancelRules reports true for the list, no rule's changes are applied and a
			// Cancellable event is cancelled outright; otherwise every rule is applied in list
			// order.
			if (!haveCancelRules(entityRuleList)) {
				for (R entityRule : entityRuleList) {
					eventChange(entityEvent, entityRule);
				}
			} else {
				if (entityEvent instanceof Cancellable) {
					Cancellable cancellable = (Cancellable) entityEvent;
					cancellable.setCancelled(true);
				}
			}
		}
	}
}
