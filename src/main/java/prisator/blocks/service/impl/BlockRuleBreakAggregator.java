/*
 * Applies break rules to a block-break event. Candidate rules for the event are narrowed first by
 * the player's permissions and then by the player's equipment, and the one rule left, if any,
 * changes the event through eventChange. A change either stops at the cancel check, or it turns
 * off vanilla drops when defaultDrop is off, drops the rule's item maps at the block, pays money
 * and plays an optional sound at the block.
 */
package prisator.blocks.service.impl;

import prisator.blocks.entity.BlockRuleBreak;
import prisator.blocks.entity.type.BlockRuleType;
import prisator.blocks.service.BlockRuleAggregator;
import prisator.service.MoneyAggregator;
import prisator.service.RuleFilterByEquipment;
import prisator.service.SoundAggregator;
import prisator.utils.ItemStackUtils;

import java.util.List;

import org.bukkit.event.block.BlockBreakEvent;

public class BlockRuleBreakAggregator extends BlockRuleAggregator<BlockRuleBreak, BlockBreakEvent> {

    @Override
    public void aggregateBlockRule(BlockBreakEvent blockBreakEvent) {
        List<BlockRuleBreak> blockRuleList = findBlockRules(blockBreakEvent, BlockRuleType.BREAK);
        blockRuleList = permissionBasedResolve(blockRuleList, blockBreakEvent.getPlayer());
        RuleFilterByEquipment<BlockRuleBreak> filterByEquipment = new RuleFilterByEquipment<>();
        blockRuleList = filterByEquipment.chooseRulesByEquipment(blockRuleList,
                ItemStackUtils.getInstance().extractEquipment(blockBreakEvent.getPlayer()));
        // BlockRulesTest expects that two rules still matching here log a warning and change
        // nothing.
        tryToChangeBySingleRule(blockRuleList, blockBreakEvent, BlockRuleType.BREAK);
    }

    @Override
    protected void eventChange(BlockBreakEvent blockBreakEvent, BlockRuleBreak blockRuleBreak) {
        if (cancel(blockBreakEvent, blockRuleBreak)) {
            return;
        }
        // Only vanilla drops are switched off; the item maps below still drop.
        if (!blockRuleBreak.isDefaultDrop()) {
            blockBreakEvent.setDropItems(false);
        }
        calcItemMapsAndDrop(blockRuleBreak.getItemMapsSpecEntity(), blockBreakEvent.getBlock().getLocation(), blockBreakEvent.getPlayer());
        MoneyAggregator<BlockRuleBreak> moneyAggregator = new MoneyAggregator<>();
        moneyAggregator.aggregateMoney(blockRuleBreak, blockBreakEvent.getPlayer());
        if (blockRuleBreak.getSoundSpec().isPresent()) {
            SoundAggregator soundAggregator = new SoundAggregator();
            soundAggregator.playSound(blockBreakEvent.getBlock().getLocation(), blockRuleBreak.getSoundSpec().get());
        }
    }
}
