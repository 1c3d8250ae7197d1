// Stand-in for the MythicMobs plug-in (io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter), written for PrisaTor's build and tests; not MythicMobs' code.
package io.lumine.xikage.mythicmobs.adapters.bukkit;

import io.lumine.xikage.mythicmobs.adapters.AbstractItemStack;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public final class BukkitAdapter {

    private BukkitAdapter() {
    }

    public static ItemStack adapt(AbstractItemStack item) {
        ItemStack stack = new ItemStack(item.getMaterial(), item.getAmount());
        ItemMeta meta = stack.getItemMeta();
        if (item.getDisplayName() != null && meta != null) {
            meta.setDisplayName(item.getDisplayName());
            stack.setItemMeta(meta);
        }
        return stack;
    }
}
