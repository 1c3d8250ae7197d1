/*
 * Singleton helpers for comparing, dropping and reading item stacks. Comparison checks material,
 * display name, enchantments and lore; enchantments and lore only need to be contained in the
 * player's stack, not equal to the built one. The six-argument form lets callers switch each check
 * off. The other methods drop stacks at a location and read a living entity's armour and main-hand
 * items into a map keyed by slot.
 */
package prisator.utils;

import prisator.entity.specs.EquipmentSpecEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

public class ItemStackUtils {

    private static ItemStackUtils instance;

    /**
     * Creates the instance lazily on first call and returns that same instance afterwards.
     */
    public static ItemStackUtils getInstance() {
        if (instance == null) instance = new ItemStackUtils();
        return instance;
    }

    private boolean isEqualsMaterial(ItemStack playerItemStack, ItemStack itemStackFromBuilder) {
        return playerItemStack.getType().equals(itemStackFromBuilder.getType());
    }

    private boolean isEqualsDisplayName(ItemStack playerItemStack, ItemStack itemStackFromBuilder) {
        return playerItemStack.getItemMeta().getDisplayName().equals(itemStackFromBuilder.getItemMeta().getDisplayName());
    }

    /**
     * Subset test on enchantment and level pairs. A player stack with Sharpness 2 and Unbreaking 1
     * matches a built stack with Sharpness 2, but not one with Sharpness 3.
     */
    private boolean isEqualsEnchantments(ItemStack playerItemStack, ItemStack itemStackFromBuilder) {
        return playerItemStack.getItemMeta().getEnchants().entrySet().containsAll(itemStackFromBuilder.getItemMeta().getEnchants().entrySet());
    }

    /**
     * Two missing lores match and a single missing lore does not. Otherwise every built lore line
     * must appear in the player's lore, in any order and with extras allowed: [a, b, c] matches
     * [c, a].
     */
    private boolean isEqualsLore(ItemStack playerItemStack, ItemStack itemStackFromBuilder) {
        if (playerItemStack.getItemMeta().getLore() == null && itemStackFromBuilder.getItemMeta().getLore() != null) {
            return false;
        }

        if (playerItemStack.getItemMeta().getLore() != null && itemStackFromBuilder.getItemMeta().getLore() == null) {
            return false;
        }

        if (playerItemStack.getItemMeta().getLore() == null && itemStackFromBuilder.getItemMeta().getLore() == null) {
            return true;
        }

        return playerItemStack.getItemMeta().getLore().containsAll(itemStackFromBuilder.getItemMeta().getLore());
    }

    /**
     * Runs the checks in the order material, display name, enchantments, lore, and returns false
     * at the first one that fails.
     */
    public boolean isEqualsItemStacks(ItemStack playerItemStack, ItemStack itemStackFromBuilder) {
        if (!isEqualsMaterial(playerItemStack, itemStackFromBuilder)) {
            return false;
        }

        if (!isEqualsDisplayName(playerItemStack, itemStackFromBuilder)) {
            return false;
        }

        if (!isEqualsEnchantments(playerItemStack, itemStackFromBuilder)) {
            return false;
        }

        if (!isEqualsLore(playerItemStack, itemStackFromBuilder)) {
            return false;
        }

        return true;
    }

    /**
     * Each flag turns on one check, and with every flag false the result is true. Lore is checked
     * before enchantments here, which only changes which check ends the comparison first.
     */
    public boolean isEqualsItemStacks(ItemStack playerItemStack, ItemStack itemStackFromBuilder, boolean compareMaterial,
                                      boolean compareDisplayName, boolean compareLore, boolean compareEnchantments) {
        if (compareMaterial) {
            if (!isEqualsMaterial(playerItemStack, itemStackFromBuilder)) {
                return false;
            }
        }

        if (compareDisplayName) {
            if (!isEqualsDisplayName(playerItemStack, itemStackFromBuilder)) {
                return false;
            }
        }

        if (compareLore) {
            if (!isEqualsLore(playerItemStack, itemStackFromBuilder)) {
                return false;
            }
        }

        if (compareEnchantments) {
            if (!isEqualsEnchantments(playerItemStack, itemStackFromBuilder)) {
                return false;
            }
        }

        return true;
    }

    public Item dropItem(Location location, ItemStack itemStack) {
        return location.getWorld().dropItem(location, itemStack);
    }

    /**
     * Drops each stack separately at the same location, in list order.
     */
    public void dropItems(Location location, List<ItemStack> itemStackList) {
        for (ItemStack itemStack : itemStackList) {
            dropItem(location, itemStack);
        }
    }

    /**
     * Returns an empty map when the entity has no equipment. Otherwise it holds five entries: four
     * armour slots and the main hand.
     */
    public Map<EquipmentSpecEntity.EquipmentType, ItemStack> extractEquipment(LivingEntity livingEntity) {

        Map<EquipmentSpecEntity.EquipmentType, ItemStack> equipment = new HashMap<>();

        if (livingEntity.getEquipment() == null) {
            return equipment;
        }

        if (livingEntity.getEquipment().getHelmet() != null) {
            equipment.put(EquipmentSpecEntity.EquipmentType.HELMET, livingEntity.getEquipment().getHelmet());
        } else {
            // An empty armour slot is stored as an AIR stack, so those four keys always map to a
            // stack.
            equipment.put(EquipmentSpecEntity.EquipmentType.HELMET, new ItemStack(Material.AIR));
        }

        if (livingEntity.getEquipment().getChestplate() != null) {
            equipment.put(EquipmentSpecEntity.EquipmentType.CHEST_PLATE, livingEntity.getEquipment().getChestplate());
        } else {
            equipment.put(EquipmentSpecEntity.EquipmentType.CHEST_PLATE, new ItemStack(Material.AIR));
        }

        if (livingEntity.getEquipment().getLeggings() != null) {
            equipment.put(EquipmentSpecEntity.EquipmentType.LEGGINGS, livingEntity.getEquipment().getLeggings());
        } else {
            equipment.put(EquipmentSpecEntity.EquipmentType.LEGGINGS, new ItemStack(Material.AIR));
        }

        if (livingEntity.getEquipment().getBoots() != null) {
            equipment.put(EquipmentSpecEntity.EquipmentType.BOOTS, livingEntity.getEquipment().getBoots());
        } else {
            equipment.put(EquipmentSpecEntity.EquipmentType.BOOTS, new ItemStack(Material.AIR));
        }

        // The main-hand item is stored exactly as getItemInMainHand returns it, with no AIR
        // substitution.
        equipment.put(EquipmentSpecEntity.EquipmentType.MAIN_HAND, livingEntity.getEquipment().getItemInMainHand());
        return equipment;
    }

}
