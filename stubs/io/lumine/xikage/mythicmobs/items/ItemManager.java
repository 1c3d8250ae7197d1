// Stand-in for the MythicMobs plug-in (io.lumine.xikage.mythicmobs.items.ItemManager), written for PrisaTor's build and tests; not MythicMobs' code.
package io.lumine.xikage.mythicmobs.items;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class ItemManager {
    private final Map<String, MythicItem> items = new HashMap<>();

    public Optional<MythicItem> getItem(String name) {
        return Optional.ofNullable(items.get(name));
    }

    // Stand-in: how tests define a MythicMobs item.
    public void registerItem(String name, MythicItem item) {
        items.put(name, item);
    }
}
