/*
 * Maps each EquipmentType slot to at most one ItemSpecEntity; the map is a HashMap, so a second
 * put for a slot replaces the first, and a slot with no entry yields null from get.
 */
package prisator.entity.specs;

import java.util.HashMap;
import java.util.Map;

public class EquipmentSpecEntity {

    public enum EquipmentType {
        HELMET,
        CHEST_PLATE,
        LEGGINGS,
        BOOTS,
        MAIN_HAND
    }

    private Map<EquipmentType, ItemSpecEntity> equipment = new HashMap<>();

    public EquipmentSpecEntity() {
    }

    public Map<EquipmentType, ItemSpecEntity> getEquipment() {
        return equipment;
    }

    public void setEquipment(Map<EquipmentType, ItemSpecEntity> equipment) {
        this.equipment = equipment;
    }
}
