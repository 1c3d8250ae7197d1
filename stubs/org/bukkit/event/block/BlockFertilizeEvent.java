// Stand-in for the Bukkit API (org.bukkit.event.block.BlockFertilizeEvent), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class BlockFertilizeEvent extends BlockEvent implements Cancellable {

    private final Player player;
    private boolean cancelled;

    public BlockFertilizeEvent(Block block, Player player) {
        super(block);
        this.player = player;
    }

    // null when the block was not fertilized by a player (e.g. a dispenser)
    public Player getPlayer() {
        return player;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
