/*
 * Describes item criteria in two groups, compare and deny, each covering materials, lore lines, an
 * enchantment-to-integer map and an optional display name. The class holds these values without
 * checking them. No field has a default, so every list, map and Optional stays null until its
 * setter runs, and a reader has to tell an unset criterion (null) from an empty one.
 */
package prisator.entity.specs;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemSpecEntity {

    private List<Material> compareMaterials;
    private List<String> compareLore;
    /**
     * Keys are Bukkit Enchantment objects; the class places no limit on the integer values.
     */
    private Map<Enchantment, Integer> compareEnchantments;
    private Optional<String> compareDisplayName;

    /**
     * The deny fields repeat the four compare field types in the same order, so a type change in
     * one group leaves the two groups out of step unless it is made in both.
     */
    private List<Material> denyMaterials;
    private List<String> denyLore;
    private Map<Enchantment, Integer> denyEnchantments;
    private Optional<String> denyDisplayName;

    /**
     * Sets nothing, so every field is null after construction, including the Optional ones.
     */
    public ItemSpecEntity() {
    }

    public List<String> getCompareLore() {
        return compareLore;
    }

    public void setCompareLore(List<String> compareLore) {
        this.compareLore = compareLore;
    }

    public Map<Enchantment, Integer> getCompareEnchantments() {
        return compareEnchantments;
    }

    public void setCompareEnchantments(Map<Enchantment, Integer> compareEnchantments) {
        this.compareEnchantments = compareEnchantments;
    }

    public Optional<String> getCompareDisplayName() {
        return compareDisplayName;
    }

    public void setCompareDisplayName(Optional<String> compareDisplayName) {
        this.compareDisplayName = compareDisplayName;
    }

    public List<Material> getCompareMaterials() {
        return compareMaterials;
    }

    public void setCompareMaterials(List<Material> compareMaterials) {
        this.compareMaterials = compareMaterials;
    }

    public List<Material> getDenyMaterials() {
        return denyMaterials;
    }

    public void setDenyMaterials(List<Material> denyMaterials) {
        this.denyMaterials = denyMaterials;
    }

    public List<String> getDenyLore() {
        return denyLore;
    }

    public void setDenyLore(List<String> denyLore) {
        this.denyLore = denyLore;
    }

    public Map<Enchantment, Integer> getDenyEnchantments() {
        return denyEnchantments;
    }

    public void setDenyEnchantments(Map<Enchantment, Integer> denyEnchantments) {
        this.denyEnchantments = denyEnchantments;
    }

    public Optional<String> getDenyDisplayName() {
        return denyDisplayName;
    }

    public void setDenyDisplayName(Optional<String> denyDisplayName) {
        this.denyDisplayName = denyDisplayName;
    }
}
