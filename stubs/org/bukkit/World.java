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
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.ItemStack;

public class World {
    private final String name;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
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

    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    public Item dropItem(Location location, ItemStack item) {
        Item dropped = new Item(atThisWorld(location), item.clone());
        droppedItems.add(dropped);
        return dropped;
    }

    public Entity spawnEntity(Location location, EntityType type) {
        Location at = atThisWorld(location);
        switch (type) {
            case SHEEP:
                return new Sheep(at);
            case MUSHROOM_COW:
                return new MushroomCow(at);
            case VILLAGER:
                return new Villager(at);
            case DROPPED_ITEM:
                return new Item(at, new ItemStack(Material.AIR));
            case PLAYER:
                throw new IllegalArgumentException("players join the server, they are not spawned");
            default:
                return type.isAlive() ? new LivingEntity(type, at) : new Entity(type, at);
        }
    }

    // Live entities of this world (entities constructed at a location of this world join it; remove() takes them out).
    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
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

    // Stand-in: called by Entity when it enters or leaves this world.
    public void addEntity(Entity entity) {
        if (!entities.contains(entity)) {
            entities.add(entity);
        }
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    private Location atThisWorld(Location location) {
        return new Location(this, location.getX(), location.getY(), location.getZ(),
                location.getYaw(), location.getPitch());
    }

    @Override
    public String toString() {
        return "World{name=" + name + "}";
    }
}
