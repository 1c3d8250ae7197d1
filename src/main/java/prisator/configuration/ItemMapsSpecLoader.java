/*
 * Builds an ItemMapsSpecEntity from the itemMaps name list, resolved through ItemMapStorage, and a
 * drop limit.
 */
package prisator.configuration;

import prisator.entity.specs.ItemMapsSpecEntity;
import prisator.entity.storage.ItemMapStorage;

import java.util.ArrayList;

import org.bukkit.configuration.ConfigurationSection;

public class ItemMapsSpecLoader {
    private static final String ITEM_MAPS = "itemMaps";
    private static final String DROP_LIMIT = "dropLimit";

    public ItemMapsSpecEntity loadItemMapsSpec(ConfigurationSection configurationSection) {
        ItemMapsSpecEntity itemMapsSpecEntity = new ItemMapsSpecEntity();

        // An absent key gives an empty list without any storage lookup.
        if (configurationSection.contains(ITEM_MAPS)) {
            itemMapsSpecEntity.setItemMapList(ItemMapStorage.getInstance()
                    .findItemMapsByNames(configurationSection.getStringList(ITEM_MAPS)));
        } else {
            itemMapsSpecEntity.setItemMapList(new ArrayList<>());
        }

        // dropLimit defaults to 0 when not set.
        itemMapsSpecEntity.setDropLimit(configurationSection.getInt(DROP_LIMIT, 0));

        return itemMapsSpecEntity;
    }
}
