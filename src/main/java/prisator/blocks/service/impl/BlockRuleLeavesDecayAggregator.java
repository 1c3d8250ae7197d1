/*
 * Handles leaves decaying when exactly one LEAVES_DECAY rule matches the leaves' material. Unless
 * the rule's cancel check returns true, the decay proceeds and the rule's item maps are dropped at
 * the leaves' location.
 */
package prisator.blocks.service.impl;

import prisator.blocks.entity.BlockRuleLeavesDecay;
import prisator.blocks.entity.type.BlockRuleType;
import prisator.blocks.service.BlockRuleAggregator;

import org.bukkit.event.block.LeavesDecayEvent;

public class BlockRuleLeavesDecayAggregator extends BlockRuleAggregator<BlockRuleLeavesDecay, LeavesDecayEvent> {

    @Override
    public void aggregateBlockRule(LeavesDecayEvent leavesDecayEvent) {
        tryToChangeBySingleRule(findBlockRules(leavesDecayEvent, BlockRuleType.LEAVES_DECAY), leavesDecayEvent, BlockRuleType.LEAVES_DECAY);
    }

    @Override
    protected void eventChange(LeavesDecayEvent leavesDecayEvent, BlockRuleLeavesDecay blockRuleLeavesDecay) {
        if (cancel(leavesDecayEvent, blockRuleLeavesDecay)) {
            return;
        }
        // Uses the same item-map drop as burn and fade, without an entity argument.
        calcItemMapsAndDrop(blockRuleLeavesDecay.getItemMapsSpecEntity(), leavesDecayEvent.getBlock().getLocation(), null);
    }
}
