/*
 * Base for aggregators that apply a world's configured player rules to a Bukkit player event. A
 * subclass gathers rules with findPlayerRulesByWorld, may narrow them with permissionBasedResolve,
 * then applies them through tryToChangeBySingleRule or tryToChangeByMultipleRules, both of which
 * call the subclass's eventChange.
 */
package prisator.player.service;

import prisator.player.entity.PlayerRule;
import prisator.player.entity.type.PlayerRuleType;
import prisator.profile.Profiler;
import prisator.profile.entity.Profile;
import prisator.service.RuleAggregator;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerEvent;

public abstract class  PlayerRuleAggregator<R extends PlayerRule, E extends PlayerEvent> extends RuleAggregator<R, E>{
		
	public abstract void aggregatePlayerRule(E playerEvent);
		
	protected abstract void eventChange(E playerEvent, R playerRule);

	
	@Override
	protected boolean cancel(E playerEvent, R playerRule) {
		return super.cancel(playerEvent, playerRule);
	}
	
	/**
	 * Returns an empty list when the world has no active profile; otherwise keeps only the
	 * profile's player rules whose type equals the given one, in profile order.
	 */
	protected List<R> findPlayerRulesByWorld(World world, PlayerRuleType playerRuleType) {
		
		List<R> playerRuleList = new ArrayList<R>();
		
		if (!Profiler.getInstance().getActiveProfiles().containsKey(world))
			return playerRuleList;
		
		Profile profile = Profiler.getInstance().getActiveProfiles().get(world);
		
		for (PlayerRule playerRule : profile.getAllPlayerRules()) {
			if (playerRule.getRuleType().equals(playerRuleType)) {
				// Unchecked cast: the caller's type argument must match R, or a ClassCastException
				// surfaces later where an element is used as R.
				playerRuleList.add((R) playerRule);
			}
		}	
		
		return playerRuleList;
		
	}
	
	@Override
	protected List<R> permissionBasedResolve(List<R> playerRuleList, Player player) {
		return super.permissionBasedResolve(playerRuleList, player);
	}
	
	
	protected boolean checkForLoneliness(List<R> ruleList, PlayerRuleType type) {		
		// The enum's name is what the parent check receives.
		return super.checkForLoneliness(ruleList, type.toString());		
	}
	
	/**
	 * Only the first rule is applied, and only when the list is non-empty and checkForLoneliness
	 * passes; otherwise the event is left unchanged.
	 */
	protected void tryToChangeBySingleRule(List<R> playerRuleList, E playerEvent, PlayerRuleType playerRuleType) {
		if (!playerRuleList.isEmpty()) {
			if (checkForLoneliness(playerRuleList, playerRuleType)) {
				eventChange(playerEvent, playerRuleList.get(0));					
			}
		}
		
	}
	
	protected void tryToChangeByMultipleRules(List<R> playerRuleList, E playerEvent) {
		
		if (!playerRuleList.isEmpty()) {
			// When haveCancelRules reports true, no eventChange runs at all; otherwise every rule
			// is applied in list order.
			if (!haveCancelRules(playerRuleList)) {						
				for (R playerRule : playerRuleList) {
					eventChange(playerEvent, playerRule);
				}
			} else {
				// Events that do not implement Cancellable are left untouched in the cancel
				// branch.
				if (playerEvent instanceof Cancellable) {
					Cancellable cancellable = (Cancellable) playerEvent;
					cancellable.setCancelled(true);
				}					
			}					
		}
		
	}
}
