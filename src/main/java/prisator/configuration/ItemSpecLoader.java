/*
 * Parses one item-matching spec into an ItemSpecEntity from two mirrored key groups, compare and
 * deny. Each group has an optional display name, a lore list, an enchantment-to-level map and a
 * material list. Text values get their &-colour codes translated. Enchantment and material names
 * are checked as they are read, and the first unknown one throws UnknownMaterialException naming
 * the file. Compare keys are processed fully before deny keys, so a bad compare entry stops
 * loading before any deny key is read.
 */
package prisator.configuration;

import prisator.entity.specs.ItemSpecEntity;
import prisator.exception.UnknownMaterialException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.enchantments.Enchantment;

public class ItemSpecLoader {
    /**
     * Keys are dotted paths, so compare.materials is the materials child of a compare subsection.
     */
    private static final String COMPARE_MATERIAL = "compare.materials";
    private static final String COMPARE_LORE = "compare.lore";
    private static final String COMPARE_ENCHANTS = "compare.enchantments";
    private static final String COMPARE_DISPLAY_NAME = "compare.displayName";
    private static final String DENY_MATERIAL = "deny.materials";
    private static final String DENY_LORE = "deny.lore";
    private static final String DENY_ENCHANTS = "deny.enchantments";
    private static final String DENY_DISPLAY_NAME = "deny.displayName";

    public ItemSpecEntity loadItemSpec(ConfigurationSection configurationSection, File file) throws UnknownMaterialException {
        ItemSpecEntity itemSpecEntity = new ItemSpecEntity();

        if (configurationSection.contains(COMPARE_DISPLAY_NAME)) {
            itemSpecEntity.setCompareDisplayName(Optional.of(transform(configurationSection.getString(COMPARE_DISPLAY_NAME))));
        } else {
            itemSpecEntity.setCompareDisplayName(Optional.empty());
        }

        // An absent lore key reads as an empty list, so the lore is never null.
        itemSpecEntity.setCompareLore(transformList(configurationSection.getStringList(COMPARE_LORE)));

        Map<String, Integer> mapEnchants = new HashMap<>();
        if (configurationSection.contains(COMPARE_ENCHANTS)) {
            Set<String> enchants = configurationSection.getConfigurationSection(COMPARE_ENCHANTS).getKeys(false);
            for (String enchantmentName : enchants) {
                // Enchantment.getByName looks the key up by its Bukkit enchantment name, e.g.
                // DURABILITY; a null result means the name is unknown and aborts the whole spec.
                if (Enchantment.getByName(enchantmentName) == null) {
                    throw new UnknownMaterialException("Cannot find compareEnchantment by name " + enchantmentName +
                            " in file " +  file.getName() + ". Loading of it aborted.");
                }
                // A level that is not an integer reads as 0.
                mapEnchants.put(enchantmentName, configurationSection.getInt(COMPARE_ENCHANTS + "." + enchantmentName));
            }
        }
        // String keys become Enchantment keys. If two keys resolve to the same Enchantment, the
        // merge function keeps the later level; without it, toMap would throw
        // IllegalStateException.
        itemSpecEntity.setCompareEnchantments(mapEnchants.entrySet().stream()
                .collect(Collectors.toMap(entry -> Enchantment.getByName(entry.getKey()), Map.Entry::getValue, (a, b) -> b)));

        List<Material> materials = new ArrayList<>();
        List<String> stringMaterials = configurationSection.getStringList(COMPARE_MATERIAL);
        for (String stringMaterial: stringMaterials) {
            try {
                // Material names are upper-cased first, so "stone" matches STONE; valueOf throws
                // IllegalArgumentException for unknown names, and that is rethrown with the file
                // name.
                materials.add(Material.valueOf(stringMaterial.toUpperCase()));
            } catch (IllegalArgumentException e) {
                throw new UnknownMaterialException("Cannot find compareMaterial by name " + stringMaterial +
                        " in file " +  file.getName() + ". Loading of it aborted.");
            }
        }
        itemSpecEntity.setCompareMaterials(materials);

        if (configurationSection.contains(DENY_DISPLAY_NAME)) {
            itemSpecEntity.setDenyDisplayName(Optional.of(transform(configurationSection.getString(DENY_DISPLAY_NAME))));
        } else {
            itemSpecEntity.setDenyDisplayName(Optional.empty());
        }

        itemSpecEntity.setDenyLore(transformList(configurationSection.getStringList(DENY_LORE)));

        // A fresh map, so the deny enchantments do not inherit the compare entries.
        mapEnchants = new HashMap<>();
        if (configurationSection.contains(DENY_ENCHANTS)) {
            Set<String> enchants = configurationSection.getConfigurationSection(DENY_ENCHANTS).getKeys(false);
            for (String enchantmentName : enchants) {
                if (Enchantment.getByName(enchantmentName) == null) {
                    throw new UnknownMaterialException("Cannot find denyEnchantment by name " + enchantmentName +
                            " in file " +  file.getName() + ". Loading of it aborted.");
                }
                mapEnchants.put(enchantmentName, configurationSection.getInt(DENY_ENCHANTS + "." + enchantmentName));
            }
        }
        itemSpecEntity.setDenyEnchantments(mapEnchants.entrySet().stream()
                .collect(Collectors.toMap(entry -> Enchantment.getByName(entry.getKey()), Map.Entry::getValue, (a, b) -> b)));

        // Likewise a fresh list for deny materials, since the compare list is already stored in
        // the entity.
        materials = new ArrayList<>();
        stringMaterials = configurationSection.getStringList(DENY_MATERIAL);
        for (String stringMaterial: stringMaterials) {
            try {
                materials.add(Material.valueOf(stringMaterial.toUpperCase()));
            } catch (IllegalArgumentException e) {
                throw new UnknownMaterialException("Cannot find denyMaterials by name " + stringMaterial +
                        " in file " +  file.getName() + ". Loading of it aborted.");
            }
        }
        itemSpecEntity.setDenyMaterials(materials);

        return itemSpecEntity;
    }

    private List<String> transformList(List<String> list) {
        return list.stream().map(this::transform).collect(Collectors.toList());
    }

    private String transform(String string) {
        return ChatColor.translateAlternateColorCodes('&', string);
    }
}
