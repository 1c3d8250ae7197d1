/*
 * Lets an implementing type expose and replace a single ItemMapsSpecEntity.
 */
package prisator.entity.specs.interfaces;

import prisator.entity.specs.ItemMapsSpecEntity;

public interface ItemMapsSpec {
    ItemMapsSpecEntity getItemMapsSpecEntity();

    void setItemMapsSpecEntity(ItemMapsSpecEntity itemMapsSpecEntity);
}
