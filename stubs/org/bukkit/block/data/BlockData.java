// Stand-in for the Bukkit API (org.bukkit.block.data.BlockData), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.block.data;

import org.bukkit.Material;

public interface BlockData {
    Material getMaterial();
}
