// Stand-in for WorldEdit (com.sk89q.worldedit.world.World), written for PrisaTor's build and tests; not WorldEdit's code.
package com.sk89q.worldedit.world;

public class World {
    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
