/*
 * Handles block placement. PLACE rules for the placed block's material are always narrowed by the
 * placing player's permissions, and a single remaining rule is applied. Unless its cancel check
 * returns true, the rule's optional sound is played at the placed block.
 */
package prisator.blocks.service.impl;

import prisator.blocks.entity.BlockRulePlace;
import prisator.blocks.entity.type.BlockRuleType;
import prisator.blocks.service.BlockRuleAggregator;
import prisator.service.SoundAggregator;

import java.util.List;

import org.bukkit.event.block.BlockPlaceEvent;

public class BlockRulePlaceAggregator extends BlockRuleAggregator<BlockRulePlace, BlockPlaceEvent> {

    @Override
    public void aggregateBlockRule(BlockPlaceEvent blockPlaceEvent) {
        // Uses the placed block, so the lookup matches the material now in the world at that
        // position.
        List<BlockRulePlace> blockRuleList = findBlockRulesByWorldAndType(blockPlaceEvent.getBlockPlaced().getWorld(),
                blockPlaceEvent.getBlockPlaced().getType(), BlockRuleType.PLACE);
        // Unlike fertilize and ignite, there is no null check here, since a place event always
        // carries its player.
        blockRuleList = permissionBasedResolve(blockRuleList, blockPlaceEvent.getPlayer());
        tryToChangeBySingleRule(blockRuleList, blockPlaceEvent, BlockRuleType.PLACE);
    }

    @Override
    protected void eventChange(BlockPlaceEvent blockPlaceEvent, BlockRulePlace blockRulePlace) {
        if (cancel(blockPlaceEvent, blockRulePlace)) {
            return;
        }
        // Without a sound spec a passing rule has no effect beyond the cancel check.
        if (blockRulePlace.getSoundSpec().isPresent()) {
            SoundAggregator soundAggregator = new SoundAggregator();
            soundAggregator.playSound(blockPlaceEvent.getBlockPlaced().getLocation(), blockRulePlace.getSoundSpec().get());
        }
    }
}
