/*
 * Holds one creature-spawn rule: an optional spawn reason, a cancel chance and an item-map spec
 * that is shared through the ItemMapsSpec interface.
 */
package prisator.entities.entity;

import prisator.entity.specs.ItemMapsSpecEntity;
import prisator.entity.specs.interfaces.ItemMapsSpec;

import java.util.Optional;

import org.bukkit.event.entity.CreatureSpawnEvent;

public class EntityRuleCreatureSpawn extends EntityRule implements ItemMapsSpec {
    private ItemMapsSpecEntity itemMapsSpecEntity;
    /**
     * A primitive double, so it reads 0.0 until setCancelChance is called.
     */
    private double cancelChance;
    /**
     * Uses Bukkit's CreatureSpawnEvent.SpawnReason enum. The field is null, not empty, until it is
     * set.
     */
    private Optional<CreatureSpawnEvent.SpawnReason> spawnReason;

    public Optional<CreatureSpawnEvent.SpawnReason> getSpawnReason() {
        return spawnReason;
    }

    public void setSpawnReason(Optional<CreatureSpawnEvent.SpawnReason> spawnReason) {
        this.spawnReason = spawnReason;
    }

    public double getCancelChance() {
        return cancelChance;
    }

    public void setCancelChance(double cancelChance) {
        this.cancelChance = cancelChance;
    }

    @Override
    public ItemMapsSpecEntity getItemMapsSpecEntity() {
        return this.itemMapsSpecEntity;
    }

    @Override
    public void setItemMapsSpecEntity(ItemMapsSpecEntity itemMapsSpecEntity) {
        this.itemMapsSpecEntity = itemMapsSpecEntity;
    }
}
