// Stand-in for the Bukkit API (org.bukkit.event.block.BlockFormEvent), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

public class BlockFormEvent extends BlockGrowEvent {

    public BlockFormEvent(Block block, BlockState newState) {
        super(block, newState);
    }
}
