/*
 * Definition of a configurable item: its material, an optional display name and lore, and
 * enchantments by name and level, plus the name inherited from GeneralEntity. These fields
 * correspond to the setters of ItemStackBuilder.
 */
package prisator.entity;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bukkit.Material;

public class ComplexItem extends GeneralEntity {

    private Material material;
    /**
     * Empty means the item keeps its vanilla name.
     */
    private Optional<String> displayName;
    /**
     * Maps an enchantment name to its level.
     */
    private Map<String, Integer> enchantsMap;
    /**
     * Empty means no lore is set.
     */
    private Optional<List<String>> lore;

    public Material getMaterial() {
        return material;
    }

    public void setMaterial(Material material) {
        this.material = material;
    }

    public Optional<String> getDisplayName() {
        return displayName;
    }

    public void setDisplayName(Optional<String> displayName) {
        this.displayName = displayName;
    }

    public Map<String, Integer> getEnchantsMap() {
        return enchantsMap;
    }

    public void setEnchantsMap(Map<String, Integer> enchantsMap) {
        this.enchantsMap = enchantsMap;
    }

    public Optional<List<String>> getLore() {
        return lore;
    }

    public void setLore(Optional<List<String>> lore) {
        this.lore = lore;
    }
}
