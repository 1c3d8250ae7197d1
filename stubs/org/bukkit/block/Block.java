// Stand-in for the Bukkit API (org.bukkit.block.Block), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.Ageable;
import org.bukkit.block.data.BlockData;

public class Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;
    private Material type = Material.AIR;
    private int age;

    // Blocks come from World.getBlockAt, which keeps one Block per coordinate.
    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        return type;
    }

    // A new type starts with its default data (age 0 for crops).
    public void setType(Material type) {
        this.type = type;
        this.age = 0;
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    // A copy of the block's data; changes reach the block through setBlockData.
    public BlockData getBlockData() {
        int maximumAge = StandInAgeable.maximumAgeOf(type);
        if (maximumAge > 0) {
            return new StandInAgeable(type, age, maximumAge);
        }
        return new StandInBlockData(type);
    }

    public void setBlockData(BlockData data) {
        this.type = data.getMaterial();
        this.age = data instanceof Ageable ? ((Ageable) data).getAge() : 0;
    }

}
