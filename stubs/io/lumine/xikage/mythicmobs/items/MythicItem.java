// Stand-in for the MythicMobs plug-in (io.lumine.xikage.mythicmobs.items.MythicItem), written for PrisaTor's build and tests; not MythicMobs' code.
package io.lumine.xikage.mythicmobs.items;

import io.lumine.xikage.mythicmobs.adapters.AbstractItemStack;

import org.bukkit.Material;

public class MythicItem {
    private final Material material;
    private final String displayName;

    public MythicItem(Material material, String displayName) {
        this.material = material;
        this.displayName = displayName;
    }

    public AbstractItemStack generateItemStack(int amount) {
        return new AbstractItemStack(material, amount, displayName);
    }
}
