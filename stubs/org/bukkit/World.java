// Stand-in for the Bukkit API (org.bukkit.World), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

public class World {
    private final String name;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final List<Item> droppedItems = new ArrayList<>();
    private final List<String> playedSounds = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(List.of(x, y, z), key -> new Block(this, x, y, z));
    }

    public Item dropItem(Location location, ItemStack item) {
        Item dropped = new Item(atThisWorld(location), item.clone());
        droppedItems.add(dropped);
        return dropped;
    }

    public Entity spawnEntity(Location location, EntityType type) {
        Location at = atThisWorld(location);
        return type.isAlive() ? new LivingEntity(type, at) : new Entity(type, at);
    }

    public void playSound(Location location, String sound, SoundCategory category, float volume, float pitch) {
        playedSounds.add(sound);
    }

    // Stand-in: the names of the sounds played in this world, in order (live list).
    public List<String> getPlayedSounds() {
        return playedSounds;
    }

    // Stand-in: every item dropped with dropItem, in order, also after it was picked up or removed (live list).
    public List<Item> getDroppedItems() {
        return droppedItems;
    }

    private Location atThisWorld(Location location) {
        return new Location(this, location.getX(), location.getY(), location.getZ(),
                location.getYaw(), location.getPitch());
    }
}
