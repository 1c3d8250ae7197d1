/*
 * Decides whether fire may start. IGNITE rules for the block are narrowed by ignite cause and by
 * the material directly below the fire, then by the player's permissions when a player lit it. A
 * single remaining rule is then applied. The only effect is whatever the rule's cancel check does
 * to the event.
 */
package prisator.blocks.service.impl;

import prisator.blocks.entity.BlockRuleIgnite;
import prisator.blocks.entity.type.BlockRuleType;
import prisator.blocks.service.BlockRuleAggregator;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.block.BlockIgniteEvent;

public class BlockRuleIgniteAggregator extends BlockRuleAggregator<BlockRuleIgnite, BlockIgniteEvent> {

    @Override
    public void aggregateBlockRule(BlockIgniteEvent blockIgniteEvent) {
        Block block = blockIgniteEvent.getBlock();
        // Looks at the block directly below the fire position, at y minus one.
        Material blockUnderFire = block.getWorld().getBlockAt(block.getX(), block.getY() - 1, block.getZ()).getType();
        // A rule without a cause or without a block under fire matches any value, so a rule with
        // neither set matches every ignite of that block.
        List<BlockRuleIgnite> blockRuleList = findBlockRules(blockIgniteEvent, BlockRuleType.IGNITE).stream()
                .filter(rule -> !rule.getIgniteCause().isPresent() || rule.getIgniteCause().get().equals(blockIgniteEvent.getCause()))
                .filter(rule -> !rule.getBlockUnderFire().isPresent() || rule.getBlockUnderFire().get().equals(blockUnderFire))
                .collect(Collectors.toList());
        // Natural ignites such as lava or lightning have no player, so all filtered rules stay.
        if (blockIgniteEvent.getPlayer() != null) {
            blockRuleList = permissionBasedResolve(blockRuleList, blockIgniteEvent.getPlayer());
        }
        tryToChangeBySingleRule(blockRuleList, blockIgniteEvent, BlockRuleType.IGNITE);
    }

    @Override
    protected void eventChange(BlockIgniteEvent blockIgniteEvent, BlockRuleIgnite blockRuleIgnite) {
        // The return value is ignored because the rule does nothing beyond cancelling.
        cancel(blockIgniteEvent, blockRuleIgnite);
    }
}
