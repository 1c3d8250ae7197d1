// Stand-in for the Bukkit API (block data behind org.bukkit.block.data.BlockData), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.block.data.BlockData;

class StandInBlockData implements BlockData {
    private final Material material;

    StandInBlockData(Material material) {
        this.material = material;
    }

    @Override
    public Material getMaterial() {
        return material;
    }
}
