/*
 * Holds one experience-bottle rule: optional upper and lower experience bounds, plus money and
 * item-map specs that are shared through the MoneySpec and ItemMapsSpec interfaces. The setters
 * store each value as given.
 */
package prisator.entities.entity;

import prisator.entity.specs.ItemMapsSpecEntity;
import prisator.entity.specs.MoneySpecEntity;
import prisator.entity.specs.interfaces.ItemMapsSpec;
import prisator.entity.specs.interfaces.MoneySpec;

import java.util.Optional;

public class EntityExpBottleRule extends EntityRule implements MoneySpec, ItemMapsSpec {
    /**
     * The two bounds are separate Optionals, each null until its setter runs. Neither setter
     * compares them, so the class itself keeps no order between them.
     */
    private Optional<Integer> expMax;
    private Optional<Integer> expMin;
    /**
     * Both spec fields are plain references that stay null until they are set.
     */
    private ItemMapsSpecEntity itemMapsSpecEntity;
    private MoneySpecEntity moneySpecEntity;

    public Optional<Integer> getExpMax() {
        return expMax;
    }
    public void setExpMax(Optional<Integer> expMax) {
        this.expMax = expMax;
    }

    public Optional<Integer> getExpMin() {
        return expMin;
    }
    public void setExpMin(Optional<Integer> expMin) {
        this.expMin = expMin;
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
