/*
 * Handles blocks fading when exactly one FADE rule matches the block's material. Unless the rule's
 * cancel check returns true, the fade goes ahead and the rule's item maps are dropped at the
 * block's location.
 */
package prisator.blocks.service.impl;

import prisator.blocks.entity.BlockRuleFade;
import prisator.blocks.entity.type.BlockRuleType;
import prisator.blocks.service.BlockRuleAggregator;

import org.bukkit.event.block.BlockFadeEvent;

public class BlockRuleFadeAggregator extends BlockRuleAggregator<BlockRuleFade, BlockFadeEvent> {

    @Override
    public void aggregateBlockRule(BlockFadeEvent blockFadeEvent) {
        tryToChangeBySingleRule(findBlockRules(blockFadeEvent, BlockRuleType.FADE), blockFadeEvent, BlockRuleType.FADE);
    }

    @Override
    protected void eventChange(BlockFadeEvent blockFadeEvent, BlockRuleFade blockRuleFade) {
        if (cancel(blockFadeEvent, blockRuleFade)) {
            return;
        }
        // The fade event itself is not cancelled here, so the drop comes in addition to the
        // vanilla fade.
        calcItemMapsAndDrop(blockRuleFade.getItemMapsSpecEntity(), blockFadeEvent.getBlock().getLocation(), null);
    }
}
