/*
 * Handles BlockExpEvent when exactly one EXP rule matches the block's material. Unless the rule's
 * cancel check returns true, the experience the event drops is replaced by the rule's fixed value.
 */
package prisator.blocks.service.impl;

import prisator.blocks.entity.BlockRuleExp;
import prisator.blocks.entity.type.BlockRuleType;
import prisator.blocks.service.BlockRuleAggregator;

import org.bukkit.event.block.BlockExpEvent;

public class BlockRuleExpAggregator extends BlockRuleAggregator<BlockRuleExp, BlockExpEvent> {

    @Override
    public void aggregateBlockRule(BlockExpEvent blockExpEvent) {
        tryToChangeBySingleRule(findBlockRules(blockExpEvent, BlockRuleType.EXP), blockExpEvent, BlockRuleType.EXP);
    }

    @Override
    protected void eventChange(BlockExpEvent blockExpEvent, BlockRuleExp blockRuleExp) {
        if (cancel(blockExpEvent, blockRuleExp)) {
            return;
        }
        // Replaces the vanilla amount outright rather than adding to it.
        blockExpEvent.setExpToDrop(blockRuleExp.getExpToDrop());
    }
}
