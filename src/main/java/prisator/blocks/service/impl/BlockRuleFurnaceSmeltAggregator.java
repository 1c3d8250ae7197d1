/*
 * Handles furnace smelting. FURNACE_SMELT rules matching the furnace block are narrowed to those
 * whose source equals the smelted item's material, and a single remaining rule is applied. Unless
 * its cancel check returns true, the smelt result is replaced by an item built from the rule's
 * item map, and the rule's sound is played at the furnace if one is configured.
 */
package prisator.blocks.service.impl;

import prisator.blocks.entity.BlockRuleFurnaceSmelt;
import prisator.blocks.entity.type.BlockRuleType;
import prisator.blocks.service.BlockRuleAggregator;
import prisator.service.ItemMapAggregator;
import prisator.service.SoundAggregator;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.event.inventory.FurnaceSmeltEvent;
import org.bukkit.inventory.ItemStack;

public class BlockRuleFurnaceSmeltAggregator extends BlockRuleAggregator<BlockRuleFurnaceSmelt, FurnaceSmeltEvent> {

    @Override
    public void aggregateBlockRule(FurnaceSmeltEvent furnaceSmeltEvent) {
        // The block lookup matches the furnace's own material; this filter adds the smelted item,
        // so one furnace type can carry different rules per input.
        List<BlockRuleFurnaceSmelt> blockRuleList = findBlockRules(furnaceSmeltEvent, BlockRuleType.FURNACE_SMELT).stream()
                .filter(rule -> rule.getSource().equals(furnaceSmeltEvent.getSource().getType()))
                .collect(Collectors.toList());
        tryToChangeBySingleRule(blockRuleList, furnaceSmeltEvent, BlockRuleType.FURNACE_SMELT);
    }

    @Override
    protected void eventChange(FurnaceSmeltEvent furnaceSmeltEvent, BlockRuleFurnaceSmelt blockRuleFurnaceSmelt) {
        if (cancel(furnaceSmeltEvent, blockRuleFurnaceSmelt)) {
            return;
        }
        ItemMapAggregator itemMapAggregator = new ItemMapAggregator();
        // A null result keeps the vanilla smelt output.
        ItemStack result = itemMapAggregator.aggregateItemMap(blockRuleFurnaceSmelt.getResult());
        if (result != null) {
            furnaceSmeltEvent.setResult(result);
        }
        // The sound is optional and independent of whether a result was produced.
        if (blockRuleFurnaceSmelt.getSoundSpec().isPresent()) {
            SoundAggregator soundAggregator = new SoundAggregator();
            soundAggregator.playSound(furnaceSmeltEvent.getBlock().getLocation(), blockRuleFurnaceSmelt.getSoundSpec().get());
        }
    }
}
