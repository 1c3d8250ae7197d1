/*
 * Holds one bow-shooting rule. It keeps an optional permission and projectile entity type, plus
 * equipment and sound specs that are exposed through EquipmentSpec and SoundSpec. Each accessor
 * passes its field through unchanged.
 */
package prisator.entities.entity;

import prisator.entity.specs.EquipmentSpecEntity;
import prisator.entity.specs.SoundSpecEntity;
import prisator.entity.specs.interfaces.EquipmentSpec;
import prisator.entity.specs.interfaces.SoundSpec;

import java.util.Optional;

import org.bukkit.entity.EntityType;

public class EntityShootBowRule extends EntityRule implements EquipmentSpec, SoundSpec {
    private Optional<String> permission;
    /**
     * A plain reference, unlike the Optional fields, so an unset equipment spec reads back as
     * null.
     */
    private EquipmentSpecEntity equipmentSpecEntity;
    /**
     * The projectile is a Bukkit EntityType, and it stays null until setProjectile runs.
     */
    private Optional<EntityType> projectile;
    private Optional<SoundSpecEntity> soundSpec;

    @Override
    public Optional<String> getPermission() {
        return permission;
    }
    @Override
    public void setPermission(Optional<String> permission) {
        this.permission = permission;
    }
    public Optional<EntityType> getProjectile() {
        return projectile;
    }
    public void setProjectile(Optional<EntityType> projectile) {
        this.projectile = projectile;
    }
    @Override
    public EquipmentSpecEntity getEquipmentSpecEntity() {
        return this.equipmentSpecEntity;
    }
    @Override
    public void setEquipmentSpecEntity(EquipmentSpecEntity equipmentSpecEntity) {
        this.equipmentSpecEntity = equipmentSpecEntity;
    }
    @Override
    public Optional<SoundSpecEntity> getSoundSpec() {
        return this.soundSpec;
    }
    @Override
    public void setSoundSpec(Optional<SoundSpecEntity> soundSpec) {
        this.soundSpec = soundSpec;
    }
}
