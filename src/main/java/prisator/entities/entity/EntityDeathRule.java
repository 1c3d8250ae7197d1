/*
 * Holds one death rule: an optional experience amount, a default-drop flag, an optional sound spec
 * and an item-map spec. Through SoundSpec and ItemMapsSpec, the sound and item settings can be
 * reached from code that knows only those interfaces.
 */
package prisator.entities.entity;

import prisator.entity.specs.ItemMapsSpecEntity;
import prisator.entity.specs.SoundSpecEntity;
import prisator.entity.specs.interfaces.ItemMapsSpec;
import prisator.entity.specs.interfaces.SoundSpec;

import java.util.Optional;

public class EntityDeathRule extends EntityRule implements SoundSpec, ItemMapsSpec {

    /**
     * Null, not empty, until setExperience is called, as with soundSpec.
     */
    private Optional<Integer> experience;
    private ItemMapsSpecEntity itemMapsSpecEntity;
    /**
     * A primitive boolean, so it reads false until setDefaultDrop is called.
     */
    private boolean defaultDrop;
    private Optional<SoundSpecEntity> soundSpec;

    public Optional<Integer> getExperience() {
        return experience;
    }

    public void setExperience(Optional<Integer> experience) {
        this.experience = experience;
    }

    public boolean isDefaultDrop() {
        return defaultDrop;
    }

    public void setDefaultDrop(boolean defaultDrop) {
        this.defaultDrop = defaultDrop;
    }

    @Override
    public Optional<SoundSpecEntity> getSoundSpec() {
        return soundSpec;
    }

    @Override
    public void setSoundSpec(Optional<SoundSpecEntity> soundSpec) {
        this.soundSpec = soundSpec;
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
