/*
 * Holds one player-death rule: an optional permission, flags for keeping inventory and experience,
 * and an optional sound spec that is exposed through SoundSpec.
 */
package prisator.entities.entity;

import prisator.entity.specs.SoundSpecEntity;
import prisator.entity.specs.interfaces.SoundSpec;

import java.util.Optional;

public class EntityPlayerDeathRule extends EntityRule implements SoundSpec {
    private Optional<String> permission;
    /**
     * These flags are Boolean wrappers, not primitives, so they read null until set. Unboxing an
     * unset flag into a boolean would throw a NullPointerException.
     */
    private Boolean keepInventory;
    private Boolean keepExperience;
    /**
     * Null, not empty, until setSoundSpec is called.
     */
    private Optional<SoundSpecEntity> soundSpec;


    @Override
    public Optional<String> getPermission() {
        return permission;
    }
    @Override
    public void setPermission(Optional<String> permission) {
        this.permission = permission;
    }
    public Boolean getKeepInventory() {
        return keepInventory;
    }
    public void setKeepInventory(Boolean keepInventory) {
        this.keepInventory = keepInventory;
    }
    public Boolean getKeepExperience() {
        return keepExperience;
    }
    public void setKeepExperience(Boolean keepExperience) {
        this.keepExperience = keepExperience;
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
