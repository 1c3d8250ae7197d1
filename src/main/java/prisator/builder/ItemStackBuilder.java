package prisator.builder;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Builds an ItemStack from the fields of a complex item
 */
public interface ItemStackBuilder {

    void setMaterial(Material material);

    void setDisplayName(Optional<String> displayName);

    void setLore(Optional<List<String>> lore);

    void setEnchantments(Map<String, Integer> enchantments);

    ItemStack getResult();
}
