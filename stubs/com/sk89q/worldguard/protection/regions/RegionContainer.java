// Stand-in for WorldGuard (com.sk89q.worldguard.protection.regions.RegionContainer), written for PrisaTor's build and tests; not WorldGuard's code.
package com.sk89q.worldguard.protection.regions;

import java.util.HashMap;
import java.util.Map;

import com.sk89q.worldedit.world.World;
import com.sk89q.worldguard.protection.managers.RegionManager;

public class RegionContainer {
    private final Map<String, RegionManager> managers = new HashMap<>();

    // One manager per world name, created on first use.
    public RegionManager get(World world) {
        return managers.computeIfAbsent(world.getName(), name -> new RegionManager());
    }
}
