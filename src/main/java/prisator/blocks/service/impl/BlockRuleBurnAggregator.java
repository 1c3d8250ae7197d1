/*
 * Handles a block burning when exactly one BURN rule matches the block. If the rule's cancel check
 * returns true, nothing more is done. Otherwise the burn is cancelled, the block is turned into
 * the rule's replace material, and the rule's item maps are dropped at the block.
 */
package prisator.blocks.service.impl;

import prisator.blocks.entity.BlockRuleBurn;
import prisator.blocks.entity.type.BlockRuleType;
import prisator.blocks.service.BlockRuleAggregator;

import org.bukkit.event.block.BlockBurnEvent;

public class BlockRuleBurnAggregator extends BlockRuleAggregator<BlockRuleBurn, BlockBurnEvent> {

    @Override
    public void aggregateBlockRule(BlockBurnEvent blockBurnEvent) {
        tryToChangeBySingleRule(findBlockRules(blockBurnEvent, BlockRuleType.BURN), blockBurnEvent, BlockRuleType.BURN);
    }

    @Override
    protected void eventChange(BlockBurnEvent blockBurnEvent, BlockRuleBurn blockRuleBurn) {
        if (cancel(blockBurnEvent, blockRuleBurn)) {
            return;
        }
        // the block does not vanish, it turns into the replace material
        blockBurnEvent.setCancelled(true);
        // The material is set only after the event is cancelled, so the block is replaced rather
        // than destroyed by the fire.
        blockBurnEvent.getBlock().setType(blockRuleBurn.getReplaceMaterial());
        calcItemMapsAndDrop(blockRuleBurn.getItemMapsSpecEntity(), blockBurnEvent.getBlock().getLocation(), null);
    }
}
