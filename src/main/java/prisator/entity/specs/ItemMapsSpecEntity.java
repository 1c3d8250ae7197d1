/*
 * Groups ItemMap entries with a drop limit that starts at zero; the list starts empty and its
 * getter returns it directly, so callers add entries in place.
 */
package prisator.entity.specs;

import prisator.entity.ItemMap;

import java.util.ArrayList;
import java.util.List;

public class ItemMapsSpecEntity {

    private List<ItemMap> itemMapList = new ArrayList<>();
    private int dropLimit = 0;

    public List<ItemMap> getItemMapList() {
        return itemMapList;
    }

    public void setItemMapList(List<ItemMap> itemMapList) {
        this.itemMapList = itemMapList;
    }

    public int getDropLimit() {
        return dropLimit;
    }

    public void setDropLimit(int dropLimit) {
        this.dropLimit = dropLimit;
    }
}
