/*
 * Applies damage rules to a block-damage event, choosing a rule by the same permission and
 * equipment narrowing as the break rules. The chosen rule either ends at the cancel check or sets
 * whether the block breaks instantly.
 */
package prisator.blocks.service.impl;

import prisator.blocks.entity.BlockRuleDamage;
import prisator.blocks.entity.type.BlockRuleType;
import prisator.blocks.service.BlockRuleAggregator;
import prisator.service.RuleFilterByEquipment;
import prisator.utils.ItemStackUtils;

import java.util.List;

import org.bukkit.event.block.BlockDamageEvent;

public class BlockRuleDamageAggregator extends BlockRuleAggregator<BlockRuleDamage, BlockDamageEvent> {

    @Override
    public void aggregateBlockRule(BlockDamageEvent blockDamageEvent) {
        List<BlockRuleDamage> blockRuleList = findBlockRules(blockDamageEvent, BlockRuleType.DAMAGE);
        blockRuleList = permissionBasedResolve(blockRuleList, blockDamageEvent.getPlayer());
        RuleFilterByEquipment<BlockRuleDamage> filterByEquipment = new RuleFilterByEquipment<>();
        blockRuleList = filterByEquipment.chooseRulesByEquipment(blockRuleList,
                ItemStackUtils.getInstance().extractEquipment(blockDamageEvent.getPlayer()));
        tryToChangeBySingleRule(blockRuleList, blockDamageEvent, BlockRuleType.DAMAGE);
    }

    @Override
    protected void eventChange(BlockDamageEvent blockDamageEvent, BlockRuleDamage blockRuleDamage) {
        if (cancel(blockDamageEvent, blockRuleDamage)) {
            return;
        }
        // An absent instantBreak leaves the event's own insta-break flag as it was, while a
        // present one can set it to false as well as true; BlockRulesTest expects an obsidian rule
        // with true to make the event report insta-break.
        if (blockRuleDamage.getInstantBreak().isPresent()) {
            blockDamageEvent.setInstaBreak(blockRuleDamage.getInstantBreak().get());
        }
    }
}
