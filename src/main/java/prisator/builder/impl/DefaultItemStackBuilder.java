/*
 * Collects item fields through setters and turns them into a Bukkit ItemStack on getResult. The
 * material must be set first; display name, lore and enchantments are optional and only applied
 * when the material's stack has item meta.
 */
package prisator.builder.impl;

import prisator.builder.ItemStackBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class DefaultItemStackBuilder implements ItemStackBuilder {

    /**
     * No default; getResult builds the stack from this value, so it has to be set before getResult
     * is called.
     */
    private Material material;
    private Optional<String> displayName = Optional.empty();
    private Optional<List<String>> lore = Optional.empty();
    /**
     * Starts empty, so an item without enchantments needs no setEnchantments call.
     */
    private Map<String, Integer> enchantments = new HashMap<>();

    @Override
    public void setMaterial(Material material) {
        this.material = material;
    }

    @Override
    public void setDisplayName(Optional<String> displayName) {
        this.displayName = displayName;
    }

    @Override
    public void setLore(Optional<List<String>> lore) {
        this.lore = lore;
    }

    @Override
    public void setEnchantments(Map<String, Integer> enchantments) {
        this.enchantments = enchantments;
    }

    @Override
    public ItemStack getResult() {
        // The stack is created with Bukkit's default amount of one.
        ItemStack itemStack = new ItemStack(material);
        ItemMeta itemMeta = itemStack.getItemMeta();
        // AIR has no meta
        if (itemMeta == null) {
            // Returns the bare stack, so display name, lore and enchantments are silently dropped
            // for such materials.
            return itemStack;
        }
        displayName.ifPresent(itemMeta::setDisplayName);
        lore.ifPresent(itemMeta::setLore);
        // Enchantments are looked up by their Bukkit name. The true flag ignores level limits, so
        // a level of 10 is applied as given.
        enchantments.forEach((name, level) -> itemMeta.addEnchant(Enchantment.getByName(name), level, true));
        // The meta is a copy, so changes only take effect once it is written back to the stack.
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }
}
