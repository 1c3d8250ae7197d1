/*
 * Replaces vanilla fertilizing with rule-driven growth. Matching FERTILIZE rules are filtered by
 * the player's permissions when a player did the fertilizing, and the single remaining rule is
 * applied. Unless the rule's cancel check returns true, the vanilla event is cancelled and the
 * block's age is raised by a chance roll instead.
 */
package prisator.blocks.service.impl;

import prisator.blocks.entity.BlockRuleFertilize;
import prisator.blocks.entity.type.BlockRuleType;
import prisator.blocks.service.BlockRuleAggregator;

import java.util.List;
import java.util.Random;

import org.bukkit.block.Block;
import org.bukkit.block.data.Ageable;
import org.bukkit.event.block.BlockFertilizeEvent;

public class BlockRuleFertilizeAggregator extends BlockRuleAggregator<BlockRuleFertilize, BlockFertilizeEvent> {

    @Override
    public void aggregateBlockRule(BlockFertilizeEvent blockFertilizeEvent) {
        List<BlockRuleFertilize> blockRuleList = findBlockRules(blockFertilizeEvent, BlockRuleType.FERTILIZE);
        // Bukkit reports no player when a block is fertilized by other means, such as a dispenser;
        // the permission filter is then skipped and all matching rules stay.
        if (blockFertilizeEvent.getPlayer() != null) {
            blockRuleList = permissionBasedResolve(blockRuleList, blockFertilizeEvent.getPlayer());
        }
        tryToChangeBySingleRule(blockRuleList, blockFertilizeEvent, BlockRuleType.FERTILIZE);
    }

    @Override
    protected void eventChange(BlockFertilizeEvent blockFertilizeEvent, BlockRuleFertilize blockRuleFertilize) {
        if (cancel(blockFertilizeEvent, blockRuleFertilize)) {
            return;
        }
        // the vanilla growth is replaced by the growth of the rule
        blockFertilizeEvent.setCancelled(true);
        Block block = blockFertilizeEvent.getBlock();
        // The roll draws from 0 to 100000000 and passes when it is at most growthChance times
        // 1000000. For example, a growthChance of 25 gives a threshold of 25000000, which passes
        // about 25% of the time. Blocks whose data is not Ageable never grow.
        Random random = new Random();
        if (blockRuleFertilize.getGrowthChance() > 0 && block.getBlockData() instanceof Ageable
                && random.nextInt(100000000 + 1) <= blockRuleFertilize.getGrowthChance() * 1000000) {
            Ageable ageable = (Ageable) block.getBlockData();
            // Clamped to the maximum age. For example, age 5 plus 3 growth stages with a maximum
            // of 7 gives 7.
            ageable.setAge(Math.min(ageable.getAge() + blockRuleFertilize.getGrowthStages(), ageable.getMaximumAge()));
            // getBlockData returns a copy, so the changed age only takes effect once the data is
            // written back.
            block.setBlockData(ageable);
        }
    }
}
