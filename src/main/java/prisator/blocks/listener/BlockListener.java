/*
 * Routes Bukkit block events to the rule aggregators: each handler builds a new aggregator for its
 * event type and passes the event to aggregateBlockRule. Every handler runs at LOWEST priority, so
 * it sees the event before listeners at higher priorities, which then see whatever it changed.
 * Setting ignoreCancelled makes Bukkit skip events that are already cancelled. The listener holds
 * no state between events, and it receives events only once it is registered with Bukkit's plugin
 * manager.
 */
package prisator.blocks.listener;

import prisator.blocks.service.impl.BlockRuleBreakAggregator;
import prisator.blocks.service.impl.BlockRuleBurnAggregator;
import prisator.blocks.service.impl.BlockRuleDamageAggregator;
import prisator.blocks.service.impl.BlockRuleExpAggregator;
import prisator.blocks.service.impl.BlockRuleFadeAggregator;
import prisator.blocks.service.impl.BlockRuleFertilizeAggregator;
import prisator.blocks.service.impl.BlockRuleFormAggregator;
import prisator.blocks.service.impl.BlockRuleFurnaceSmeltAggregator;
import prisator.blocks.service.impl.BlockRuleIgniteAggregator;
import prisator.blocks.service.impl.BlockRuleLeavesDecayAggregator;
import prisator.blocks.service.impl.BlockRulePlaceAggregator;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.block.BlockExpEvent;
import org.bukkit.event.block.BlockFadeEvent;
import org.bukkit.event.block.BlockFertilizeEvent;
import org.bukkit.event.block.BlockFormEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.inventory.FurnaceSmeltEvent;

/**
 * Implements Bukkit's Listener marker interface; Bukkit finds the handlers through their
 * EventHandler annotations.
 */
public class BlockListener implements Listener {

    /**
     * Handles BlockBreakEvent despite the name onBlockDestroy, because Bukkit matches handlers by
     * parameter type, not by method name.
     */
    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void onBlockDestroy(final BlockBreakEvent blockBreakEvent) {
        final BlockRuleBreakAggregator aggregator = new BlockRuleBreakAggregator();
        aggregator.aggregateBlockRule(blockBreakEvent);
    }

    /**
     * Runs before higher-priority place listeners, so they observe any change the aggregator makes
     * to the event.
     */
    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void onBlockPlace(final BlockPlaceEvent blockPlaceEvent) {
        final BlockRulePlaceAggregator aggregator = new BlockRulePlaceAggregator();
        aggregator.aggregateBlockRule(blockPlaceEvent);
    }

    /**
     * Burn events come from fire consuming a block, so they carry no player.
     */
    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void onBlockBurn(final BlockBurnEvent blockBurnEvent) {
        final BlockRuleBurnAggregator aggregator = new BlockRuleBurnAggregator();
        aggregator.aggregateBlockRule(blockBurnEvent);
    }

    /**
     * Form events cover blocks created by world conditions rather than by a player.
     */
    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void onBlockForm(final BlockFormEvent blockFormEvent) {
        final BlockRuleFormAggregator aggregator = new BlockRuleFormAggregator();
        aggregator.aggregateBlockRule(blockFormEvent);
    }

    /**
     * Damage fires when a player starts hitting a block, before any break event for that block.
     */
    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void onBlockDamage(final BlockDamageEvent blockDamageEvent) {
        final BlockRuleDamageAggregator aggregator = new BlockRuleDamageAggregator();
        aggregator.aggregateBlockRule(blockDamageEvent);
    }

    /**
     * Fade events cover blocks that melt or disappear because of world conditions.
     */
    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void onBlockFade(final BlockFadeEvent blockFadeEvent) {
        final BlockRuleFadeAggregator aggregator = new BlockRuleFadeAggregator();
        aggregator.aggregateBlockRule(blockFadeEvent);
    }

    /**
     * The event's IgniteCause uses the same enum in which BlockRuleIgnite expresses its optional
     * cause.
     */
    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void onBlockIgnite(final BlockIgniteEvent blockIgniteEvent) {
        final BlockRuleIgniteAggregator aggregator = new BlockRuleIgniteAggregator();
        aggregator.aggregateBlockRule(blockIgniteEvent);
    }

    /**
     * Leaf decay has its own event class, separate from BlockFadeEvent, and so it gets its own
     * aggregator.
     */
    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void onLeavesDecay(final LeavesDecayEvent leavesDecayEvent) {
        final BlockRuleLeavesDecayAggregator aggregator = new BlockRuleLeavesDecayAggregator();
        aggregator.aggregateBlockRule(leavesDecayEvent);
    }

    /**
     * Fertilize events fire when growth, such as from bone meal, is applied to a block.
     */
    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void onBlockFertilize(final BlockFertilizeEvent blockFertilizeEvent) {
        final BlockRuleFertilizeAggregator aggregator = new BlockRuleFertilizeAggregator();
        aggregator.aggregateBlockRule(blockFertilizeEvent);
    }

    /**
     * FurnaceSmeltEvent comes from Bukkit's inventory package but is routed here together with the
     * block rules.
     */
    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void onFurnaceSmelt(final FurnaceSmeltEvent furnaceSmeltEvent) {
        final BlockRuleFurnaceSmeltAggregator aggregator = new BlockRuleFurnaceSmeltAggregator();
        aggregator.aggregateBlockRule(furnaceSmeltEvent);
    }

    /**
     * BlockExpEvent carries an experience amount that setExpToDrop can change, which matches the
     * field BlockRuleExp holds.
     */
    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void onExp(final BlockExpEvent blockExpEvent) {
        final BlockRuleExpAggregator aggregator = new BlockRuleExpAggregator();
        aggregator.aggregateBlockRule(blockExpEvent);
    }
}
