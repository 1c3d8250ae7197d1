/*
 * Passes every uncancelled Mythic Mobs spawn event to a new spawn-rule aggregator, which applies
 * the world's matching rules to it.
 */
package prisator.integration.mm.listener;

import prisator.integration.mm.service.MMRuleAggregator;
import prisator.integration.mm.service.impl.MMRuleSpawnAggregator;

import io.lumine.xikage.mythicmobs.api.bukkit.events.MythicMobSpawnEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

/**
 * MMListeners marks all Mythic Mobs events <br>
 */
public class MMListener implements Listener {

    /**
     * LOWEST priority lets this run before other handlers of the same event.
     */
    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true )
    public void onMythicMobSpawn (MythicMobSpawnEvent mythicMobSpawnEvent) {
        MMRuleAggregator mmRuleAggregator = new MMRuleSpawnAggregator();
        mmRuleAggregator.aggregateMMRule(mythicMobSpawnEvent);
    }
}
