/*
 * Handles blocks forming when exactly one FORM rule matches. Unless the rule's cancel check
 * returns true, the new state's material is swapped for the rule's replace material when one is
 * configured.
 */
package prisator.blocks.service.impl;

import prisator.blocks.entity.BlockRuleForm;
import prisator.blocks.entity.type.BlockRuleType;
import prisator.blocks.service.BlockRuleAggregator;

import java.util.List;

import org.bukkit.event.block.BlockFormEvent;

public class BlockRuleFormAggregator extends BlockRuleAggregator<BlockRuleForm, BlockFormEvent> {

    @Override
    public void aggregateBlockRule(BlockFormEvent blockFormEvent) {
        // Matching uses the material of the state being formed, not of the current block, so a
        // rule for ice matches water freezing into ice.
        List<BlockRuleForm> blockRuleList = findBlockRulesByWorldAndType(blockFormEvent.getBlock().getWorld(),
                blockFormEvent.getNewState().getType(), BlockRuleType.FORM);
        tryToChangeBySingleRule(blockRuleList, blockFormEvent, BlockRuleType.FORM);
    }

    @Override
    protected void eventChange(BlockFormEvent blockFormEvent, BlockRuleForm blockRuleForm) {
        if (cancel(blockFormEvent, blockRuleForm)) {
            return;
        }
        // When no replace material is set, the formed state is left as vanilla made it.
        if (blockRuleForm.getReplaceMaterial().isPresent()) {
            blockFormEvent.getNewState().setType(blockRuleForm.getReplaceMaterial().get());
        }
    }
}
