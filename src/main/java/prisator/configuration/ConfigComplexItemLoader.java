/*
 * Builds ComplexItem entities from YAML sections passed in by the ConfigLoader base, once per
 * section or per whole file. Each item gets a name, a required Bukkit material, an optional
 * colour-translated display name, an enchantment-name-to-level map and a colour-translated lore
 * list. A missing or unknown material logs a config warning and returns null, and the base loader
 * skips null results.
 */
package prisator.configuration;

import prisator.SysLog;
import prisator.entity.ComplexItem;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;

public class ConfigComplexItemLoader extends ConfigLoader<ComplexItem> {
    private static ConfigComplexItemLoader instance;

    private ConfigComplexItemLoader() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ConfigComplexItemLoader getInstance() {
        if (instance == null) {
            instance = new ConfigComplexItemLoader();
        }
        return instance;
    }

    private static final String NAME = "name";
    private static final String MATERIAL = "material";
    private static final String DISPLAY_NAME = "displayName";
    private static final String ENCHANTS = "enchantments";
    private static final String LORE = "lore";

    @Override
    protected ComplexItem loadEntity(ConfigurationSection configurationSection, File file) {
        ComplexItem complexItem = new ComplexItem();

        // An empty name means the section is the file's root, so the item takes the optional name
        // key or falls back to the file name without its extension, e.g. "sword.yml" gives
        // "sword"; a section from a many-file is named by its key.
        if (configurationSection.getName().equals("")) {
            complexItem.setName(configurationSection.getString(NAME, file.getName().substring(0, file.getName().lastIndexOf("."))));
        } else {
            complexItem.setName(configurationSection.getName());
        }

        if (configurationSection.contains(MATERIAL)) {
            try {
                // The value is upper-cased before lookup, so "diamond_sword" resolves to
                // DIAMOND_SWORD; an unknown name makes valueOf throw IllegalArgumentException.
                complexItem.setMaterial(Material.valueOf(configurationSection.getString(MATERIAL).toUpperCase()));
            } catch (IllegalArgumentException e) {
                SysLog.getInstance().configWarning("Cannot find material by name " + configurationSection.getString(MATERIAL) +
                        " in file " +  file.getName() + ". Loading of it aborted.");
                return null;
            }
        } else {
            SysLog.getInstance().configWarning("Cannot find material field in file " +  file.getName() + ". Loading of it aborted.");
            return null;
        }

        if (configurationSection.contains(DISPLAY_NAME)) {
            complexItem.setDisplayName(Optional.of(transform(configurationSection.getString(DISPLAY_NAME))));
        } else {
            complexItem.setDisplayName(Optional.empty());
        }

        complexItem.setEnchantsMap(loadEnchants(configurationSection));

        // getStringList yields an empty list when the key is absent, so lore is always present
        // here, possibly empty.
        complexItem.setLore(Optional.of(transformList(configurationSection.getStringList(LORE))));

        return complexItem;
    }

    /**
     * Reads each direct child of the enchantments section as a name-to-level pair. Names are not
     * checked against Bukkit here, a non-integer level reads as 0, and a missing key gives an
     * empty map.
     */
    private Map<String, Integer> loadEnchants(ConfigurationSection configurationSection) {
        Map<String, Integer> mapEnchants = new HashMap<>();

        if (configurationSection.contains(ENCHANTS)) {
            Set<String> enchants = configurationSection.getConfigurationSection(ENCHANTS).getKeys(false);
            for (String enchantmentName : enchants) {
                mapEnchants.put(enchantmentName, configurationSection.getInt(ENCHANTS + "." + enchantmentName));
            }
        }

        return mapEnchants;
    }

    private List<String> transformList(List<String> list) {
        return list.stream().map(this::transform).collect(Collectors.toList());
    }

    private String transform(String string) {
        // Turns &-prefixed colour codes into Minecraft formatting codes, e.g. "&aSword" becomes a
        // green "Sword".
        return ChatColor.translateAlternateColorCodes('&', string);
    }
}
