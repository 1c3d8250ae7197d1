// Stand-in for WorldGuard (com.sk89q.worldguard.protection.regions.ProtectedRegion), written for PrisaTor's build and tests; not WorldGuard's code.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.math.BlockVector3;

public abstract class ProtectedRegion {
    private final String id;

    protected ProtectedRegion(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public abstract boolean contains(BlockVector3 position);
}
