/*
 * Holds one shared list of ComplexItem objects behind a lazily created instance and looks items up
 * by name. Callers fill or edit the list through the reference returned by getComplexItems,
 * because that is the only way to change its contents.
 */
package prisator.entity.storage;

import prisator.entity.ComplexItem;

import java.util.ArrayList;
import java.util.List;

public class ComplexItemStorage {
    private static ComplexItemStorage instance;

    private List<ComplexItem> complexItems = new ArrayList<>();

    private ComplexItemStorage() {

    }

    public static ComplexItemStorage getInstance() {
        if (instance == null) {
            instance = new ComplexItemStorage();
        }

        return instance;
    }

    public List<ComplexItem> getComplexItems() {
        return complexItems;
    }

    /**
     * Returns the first match in list order, or null when no item has that name.
     */
    public ComplexItem findComplexItemByName(String ciName) {
        return complexItems.stream().filter(complexItem -> complexItem.getName().equals(ciName)).findFirst().orElse(null);
    }

    /**
     * Results follow the order of ciNames. A name matching several items adds all of them, a
     * repeated name adds its matches again, and unknown names are skipped.
     */
    public List<ComplexItem> findComplexItemsByNames(List<String> ciNames) {
        List<ComplexItem> foundComplexItems = new ArrayList<>();

        ciNames.forEach(ciName -> complexItems.stream().filter(complexItem -> complexItem.getName().equals(ciName))
                .forEach(foundComplexItems::add));

        return foundComplexItems;
    }
}
