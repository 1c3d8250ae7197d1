/*
 * Holds the settings of one breed rule as plain fields behind getters and setters, with no checks
 * or defaults of its own. Settings that may be absent are wrapped in Optional, while the money and
 * item-map specs are held as plain objects. It implements MoneySpec, SoundSpec and ItemMapsSpec,
 * so code that works through those interfaces reads and writes these same fields.
 */
package prisator.entities.entity;

import prisator.entity.specs.ItemMapsSpecEntity;
import prisator.entity.specs.MoneySpecEntity;
import prisator.entity.specs.SoundSpecEntity;
import prisator.entity.specs.interfaces.ItemMapsSpec;
import prisator.entity.specs.interfaces.MoneySpec;
import prisator.entity.specs.interfaces.SoundSpec;

import java.util.Optional;

public class EntityBreedRule extends EntityRule implements MoneySpec, SoundSpec, ItemMapsSpec {
    /**
     * Like the other Optional fields here, this starts as null, not as an empty Optional, until
     * its setter is called.
     */
    private Optional<String> permission;
    private ItemMapsSpecEntity itemMapsSpecEntity;
    /**
     * A primitive double, so it reads 0.0 until setCancelChance is called.
     */
    private double cancelChance;
    /**
     * Not wrapped in Optional, so an unset spec reads back as null.
     */
    private MoneySpecEntity moneySpecEntity;
    private Optional<Integer> experience;
    private Optional<SoundSpecEntity> soundSpec;

    @Override
    public Optional<String> getPermission() {
        return permission;
    }
    @Override
    public void setPermission(Optional<String> permission) {
        this.permission = permission;
    }
    public Optional<Integer> getExperience() {
        return experience;
    }
    public void setExperience(Optional<Integer> experience) {
        this.experience = experience;
    }

    public double getCancelChance() {
        return cancelChance;
    }


    public void setCancelChance(double cancelChance) {
        this.cancelChance = cancelChance;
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
    public MoneySpecEntity getMoneySpecEntity() {
        return this.moneySpecEntity;
    }

    @Override
    public void setMoneySpecEntity(MoneySpecEntity moneySpecEntity) {
        this.moneySpecEntity = moneySpecEntity;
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
