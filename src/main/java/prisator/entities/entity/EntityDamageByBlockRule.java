/*
 * Holds one block-damage rule: an optional permission, block type and damage amount. Each getter
 * returns its field exactly as it was stored.
 */
package prisator.entities.entity;

import java.util.Optional;

import org.bukkit.Material;

public class EntityDamageByBlockRule extends EntityRule {

    /**
     * Each Optional field is null, not empty, until its setter runs.
     */
    private Optional<String> permission;
    private Optional<Material> blockType;
    private Optional<Double> damage;

    @Override
    public Optional<String> getPermission() {
        return permission;
    }
    @Override
    public void setPermission(Optional<String> permission) {
        this.permission = permission;
    }
    public Optional<Double> getDamage() {
        return damage;
    }
    public void setDamage(Optional<Double> damage) {
        this.damage = damage;
    }
    public Optional<Material> getBlockType() {
        return blockType;
    }
    public void setBlockType(Optional<Material> blockType) {
        this.blockType = blockType;
    }
}
