// Stand-in for the Bukkit API (org.bukkit.inventory.EntityEquipment), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Bukkit declares EntityEquipment as an interface implemented by the server; here it is a plain
 * class whose armour slots start null.
 */
public class EntityEquipment {
    private ItemStack helmet;
    private ItemStack chestplate;
    private ItemStack leggings;
    private ItemStack boots;
    private ItemStack itemInMainHand = new ItemStack(Material.AIR);

    public ItemStack getHelmet() {
        return helmet;
    }

    public void setHelmet(ItemStack helmet) {
        this.helmet = helmet;
    }

    public ItemStack getChestplate() {
        return chestplate;
    }

    public void setChestplate(ItemStack chestplate) {
        this.chestplate = chestplate;
    }

    public ItemStack getLeggings() {
        return leggings;
    }

    public void setLeggings(ItemStack leggings) {
        this.leggings = leggings;
    }

    public ItemStack getBoots() {
        return boots;
    }

    public void setBoots(ItemStack boots) {
        this.boots = boots;
    }

    public ItemStack getItemInMainHand() {
        return itemInMainHand;
    }

    // An empty hand holds air, never null.
    public void setItemInMainHand(ItemStack item) {
        this.itemInMainHand = item == null ? new ItemStack(Material.AIR) : item;
    }
}
