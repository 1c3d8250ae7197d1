/*
 * Holds one shared list of ItemMap objects behind a lazily created instance and finds maps by
 * name. The list is changed only through the reference that getItemMaps returns.
 */
package prisator.entity.storage;

import prisator.entity.ItemMap;

import java.util.ArrayList;
import java.util.List;

public class ItemMapStorage {
    private static ItemMapStorage instance;

    private List<ItemMap> itemMaps = new ArrayList<>();

    private ItemMapStorage() {

    }

    public static ItemMapStorage getInstance() {
        if (instance == null) {
            instance = new ItemMapStorage();
        }

        return instance;
    }

    public List<ItemMap> getItemMaps() {
        return itemMaps;
    }

    /**
     * Returns the first map in list order with that name, or null if none.
     */
    public ItemMap findItemMapByName(String itName) {
        return itemMaps.stream().filter(itemMap -> itemMap.getName().equals(itName)).findFirst().orElse(null);
    }

    /**
     * Output order follows itNames. Several maps sharing a name are all added, a repeated name
     * adds them again, and unknown names add nothing.
     */
    public List<ItemMap> findItemMapsByNames(List<String> itNames) {
        List<ItemMap> foundItemMaps = new ArrayList<>();

        itNames.forEach(itName -> itemMaps.stream().filter(itemMap -> itemMap.getName().equals(itName))
                .forEach(foundItemMaps::add));

        return foundItemMaps;
    }
}
