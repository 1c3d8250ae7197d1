/*
 * Declares getters and setters for an ItemSpecEntity and for two groups of Bukkit item criteria,
 * compare and deny. Each group holds lore lines, a map from Enchantment to an integer, an optional
 * display name and a list of materials. The two groups have identical types, so code that fills
 * one can fill the other the same way.
 */
package prisator.entity.specs.interfaces;

import prisator.entity.specs.ItemSpecEntity;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public interface ItemSpec {
    ItemSpecEntity getItemSpecEntity();

    void setItemSpecEntity(ItemSpecEntity itemSpecEntity);

    List<String> getCompareLore();

    void setCompareLore(List<String> compareLore);

    Map<Enchantment, Integer> getCompareEnchantments();

    void setCompareEnchantments(Map<Enchantment, Integer> compareEnchantments);

    Optional<String> getCompareDisplayName();

    void setCompareDisplayName(Optional<String> compareDisplayName);

    List<Material> getCompareMaterials();

    void setCompareMaterials(List<Material> compareMaterials);

    List<String> getDenyLore();

    void setDenyLore(List<String> denyLore);

    Map<Enchantment, Integer> getDenyEnchantments();

    void setDenyEnchantments(Map<Enchantment, Integer> denyEnchantments);

    Optional<String> getDenyDisplayName();

    void setDenyDisplayName(Optional<String> denyDisplayName);

    List<Material> getDenyMaterials();

    void setDenyMaterials(List<Material> denyMaterials);
}
