/*
 * Bukkit listener that passes each fish, shear and harvest event to a new aggregator of the
 * matching kind. Handlers run at LOWEST priority, so they see the event before handlers registered
 * at higher priorities, and ignoreCancelled skips events another listener has already cancelled.
 */
package prisator.player.listener;

import prisator.player.service.impl.PlayerRuleFishAggregator;
import prisator.player.service.impl.PlayerRuleHarvestAggregator;
import prisator.player.service.impl.PlayerRuleShearEntityAggregator;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerHarvestBlockEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;

public class PlayerListener implements Listener {
	

	@EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
	public void onPlayerFish(PlayerFishEvent playerFishEvent) {
		
		
		// A new aggregator is built for every event, so no instance state is kept from one event
		// to the next.
		PlayerRuleFishAggregator playerRuleFishAggregator = new PlayerRuleFishAggregator();
		playerRuleFishAggregator.aggregatePlayerRule(playerFishEvent);
			
	}
	
	@EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
	public void onPlayerShear(PlayerShearEntityEvent playerShearEntityEvent) {
		
		PlayerRuleShearEntityAggregator playerRuleShearEntityAggregator = new PlayerRuleShearEntityAggregator();
		playerRuleShearEntityAggregator.aggregatePlayerRule(playerShearEntityEvent);
				
	}
	
	@EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
	public void onPlayerHarvest(PlayerHarvestBlockEvent playerHarvestBlockEvent) {
		
		PlayerRuleHarvestAggregator playerRuleHarvestAggregator = new PlayerRuleHarvestAggregator();
		playerRuleHarvestAggregator.aggregatePlayerRule(playerHarvestBlockEvent);		
		
	}
			
	
}
