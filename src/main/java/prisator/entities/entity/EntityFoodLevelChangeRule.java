/*
 * Holds one food-level rule. It keeps an optional permission, food level, item and sound spec, and
 * a required direction given by ChangeType. Getters and setters pass the fields through unchanged.
 * The sound spec is also reachable through the SoundSpec interface.
 */
package prisator.entities.entity;

import prisator.entity.ComplexItem;
import prisator.entity.specs.SoundSpecEntity;
import prisator.entity.specs.interfaces.SoundSpec;

import java.util.Optional;

public class EntityFoodLevelChangeRule extends EntityRule implements SoundSpec {
    /**
     * All Optional fields are null, not empty, until their setters run.
     */
    private Optional<String> permission;
    private Optional<Integer> foodLevel;
    /**
     * A plain enum reference, so it is null until setChangeType is called.
     */
    private ChangeType changeType;
    private Optional<ComplexItem> complexItem;
    private Optional<SoundSpecEntity> soundSpec;

    @Override
    public Optional<String> getPermission() {
        return permission;
    }
    @Override
    public void setPermission(Optional<String> permission) {
        this.permission = permission;
    }
    public Optional<Integer> getFoodLevel() {
        return foodLevel;
    }
    public void setFoodLevel(Optional<Integer> foodLevel) {
        this.foodLevel = foodLevel;
    }

    public Optional<ComplexItem> getComplexItem() {
        return complexItem;
    }
    public void setComplexItem(Optional<ComplexItem> complexItem) {
        this.complexItem = complexItem;
    }
    public ChangeType getChangeType() {
        return changeType;
    }
    public void setChangeType(ChangeType changeType) {
        this.changeType = changeType;
    }
    @Override
    public Optional<SoundSpecEntity> getSoundSpec() {
        return soundSpec;
    }
    @Override
    public void setSoundSpec(Optional<SoundSpecEntity> soundSpec) {
        this.soundSpec = soundSpec;
    }
    /**
     * Only two directions exist. A rule holds one of them, or null if the direction was never set.
     */
    public enum ChangeType{
        INCREASE,DECREASE
    }
}
