// Stand-in for WorldGuard (com.sk89q.worldguard.protection.regions.RegionContainer), written for PrisaTor's build and tests; not WorldGuard's code.
package com.sk89q.worldguard.protection.regions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.sk89q.worldedit.world.World;
import com.sk89q.worldguard.protection.managers.RegionManager;

public class RegionContainer {
    private final Map<String, RegionManager> managers = new HashMap<>();
    private final Set<String> disabledWorlds = new HashSet<>();

    // One manager per world name, created on first use; none (null) for a world whose region support is disabled.
    public RegionManager get(World world) {
        if (disabledWorlds.contains(world.getName())) {
            return null;
        }
        return managers.computeIfAbsent(world.getName(), name -> new RegionManager());
    }

    public void disable(World world) {
        disabledWorlds.add(world.getName());
    }
}
