// Stand-in for WorldEdit (com.sk89q.worldedit.bukkit.BukkitAdapter), written for PrisaTor's build and tests; not WorldEdit's code.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.world.World;

public final class BukkitAdapter {

    private BukkitAdapter() {
    }

    /**
     * Keeps only the name, unlike WorldEdit, which wraps the Bukkit world.
     */
    public static World adapt(org.bukkit.World world) {
        return new World(world.getName());
    }
}
