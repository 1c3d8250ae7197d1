/*
 * Reads an equipment requirement into an EquipmentSpecEntity. Each helmet, chestPlate, leggings
 * and boots subsection that is present is parsed by one shared ItemSpecLoader and stored under its
 * slot, and the section itself is parsed as the main-hand spec. The first unknown material or
 * enchantment in any of them propagates as UnknownMaterialException, and no entity is returned.
 */
package prisator.configuration;

import prisator.entity.specs.EquipmentSpecEntity;
import prisator.entity.specs.ItemSpecEntity;
import prisator.exception.UnknownMaterialException;

import java.io.File;

import org.bukkit.configuration.ConfigurationSection;

public class EquipmentSpecLoader {
    private static final String HELMET = "helmet";
    private static final String CHEST_PLATE = "chestPlate";
    private static final String LEGGINGS = "leggings";
    private static final String BOOTS = "boots";

    public EquipmentSpecEntity loadEquipmentSpec(ConfigurationSection configurationSection, File file) throws UnknownMaterialException {
        EquipmentSpecEntity equipmentSpecEntity = new EquipmentSpecEntity();
        ItemSpecLoader itemSpecLoader = new ItemSpecLoader();

        // Absent slots get no map entry at all, so the map holds only the configured slots plus
        // the main hand.
        if (configurationSection.contains(HELMET)) {
            ConfigurationSection configurationSectionHelmet = configurationSection.getConfigurationSection(HELMET);
            ItemSpecEntity helmet = itemSpecLoader.loadItemSpec(configurationSectionHelmet, file);
            equipmentSpecEntity.getEquipment().put(EquipmentSpecEntity.EquipmentType.HELMET, helmet);
        }
        if (configurationSection.contains(CHEST_PLATE)) {
            ConfigurationSection configurationSectionChestPlate = configurationSection.getConfigurationSection(CHEST_PLATE);
            ItemSpecEntity chestPlate = itemSpecLoader.loadItemSpec(configurationSectionChestPlate, file);
            equipmentSpecEntity.getEquipment().put(EquipmentSpecEntity.EquipmentType.CHEST_PLATE, chestPlate);
        }
        if (configurationSection.contains(LEGGINGS)) {
            ConfigurationSection configurationSectionLeggings = configurationSection.getConfigurationSection(LEGGINGS);
            ItemSpecEntity leggings = itemSpecLoader.loadItemSpec(configurationSectionLeggings, file);
            equipmentSpecEntity.getEquipment().put(EquipmentSpecEntity.EquipmentType.LEGGINGS, leggings);
        }
        if (configurationSection.contains(BOOTS)) {
            ConfigurationSection configurationSectionBoots = configurationSection.getConfigurationSection(BOOTS);
            ItemSpecEntity boots = itemSpecLoader.loadItemSpec(configurationSectionBoots, file);
            equipmentSpecEntity.getEquipment().put(EquipmentSpecEntity.EquipmentType.BOOTS, boots);
        }

        // The main hand is always filled, so the compare and deny keys sit directly in the rule
        // section. If none are present, its spec has empty lists, maps and Optionals.
        ItemSpecEntity mainHand = itemSpecLoader.loadItemSpec(configurationSection, file);
        equipmentSpecEntity.getEquipment().put(EquipmentSpecEntity.EquipmentType.MAIN_HAND, mainHand);

        return equipmentSpecEntity;
    }
}
