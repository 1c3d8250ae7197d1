/*
 * Lets an implementing type expose and replace a single EquipmentSpecEntity.
 */
package prisator.entity.specs.interfaces;

import prisator.entity.specs.EquipmentSpecEntity;

public interface EquipmentSpec {
    EquipmentSpecEntity getEquipmentSpecEntity();

    void setEquipmentSpecEntity(EquipmentSpecEntity equipmentSpecEntity);
}
