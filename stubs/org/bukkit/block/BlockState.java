// Stand-in for the Bukkit API (org.bukkit.block.BlockState), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.block;

import org.bukkit.Material;

// A snapshot of a block: changing it does not change the block.
public class BlockState {
    private Material type;

    public BlockState(Block block, Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }
}
