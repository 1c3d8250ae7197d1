/*
 * Holds one entity-damage rule: an optional permission, attacker entity type and damage amount,
 * plus an equipment spec that is exposed through the EquipmentSpec interface. Each getter returns
 * its field as stored, and each setter replaces it without any checks.
 */
package prisator.entities.entity;

import prisator.entity.specs.EquipmentSpecEntity;
import prisator.entity.specs.interfaces.EquipmentSpec;

import java.util.Optional;

import org.bukkit.entity.EntityType;

public class EntityDamageByEntityRule extends EntityRule implements EquipmentSpec{

    /**
     * Until set, the Optional fields are null rather than empty.
     */
    private Optional<String> permission;
    private Optional<EntityType> attackerType;
    private Optional<Double> damage;
    /**
     * Held directly rather than in an Optional, so an unset equipment spec reads back as null.
     */
    private EquipmentSpecEntity equipmentSpecEntity;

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
    public Optional<EntityType> getAttackerType() {
        return attackerType;
    }
    public void setAttackerType(Optional<EntityType> attackerType) {
        this.attackerType = attackerType;
    }
    @Override
    public EquipmentSpecEntity getEquipmentSpecEntity() {
        return this.equipmentSpecEntity;
    }
    @Override
    public void setEquipmentSpecEntity(EquipmentSpecEntity equipmentSpecEntity) {
        this.equipmentSpecEntity = equipmentSpecEntity;
    }
}
