// Stand-in for the MythicMobs plug-in (io.lumine.xikage.mythicmobs.adapters.AbstractItemStack), written for PrisaTor's build and tests; not MythicMobs' code.
package io.lumine.xikage.mythicmobs.adapters;

import org.bukkit.Material;

public class AbstractItemStack {
    private final Material material;
    private final int amount;
    private final String displayName;

    public AbstractItemStack(Material material, int amount, String displayName) {
        this.material = material;
        this.amount = amount;
        this.displayName = displayName;
    }

    public Material getMaterial() {
        return material;
    }

    public int getAmount() {
        return amount;
    }

    // null when the item has no display name
    public String getDisplayName() {
        return displayName;
    }
}
