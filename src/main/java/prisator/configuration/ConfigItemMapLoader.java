/*
 * Builds ItemMap entities, each pairing an item with a chance and an amount range, from YAML
 * sections passed in by the ConfigLoader base. The item source comes from the first of three keys
 * that is present: a named ComplexItem looked up in ComplexItemStorage, a bare material wrapped in
 * a plain ComplexItem, or a MythicMobs item when that plugin is available. Optional sound and
 * message specs are read from the same section. A source that cannot be resolved logs a config
 * warning and returns null, so the entry is skipped; ComplexItemStorage must already be filled for
 * name lookups to succeed.
 */
package prisator.configuration;

import prisator.PrisaTor;
import prisator.SysLog;
import prisator.entity.ComplexItem;
import prisator.entity.ItemMap;
import prisator.entity.storage.ComplexItemStorage;

import io.lumine.xikage.mythicmobs.MythicMobs;
import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter;
import io.lumine.xikage.mythicmobs.items.MythicItem;

import java.io.File;
import java.util.HashMap;
import java.util.Optional;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;

public class ConfigItemMapLoader extends ConfigLoader<ItemMap> {
    private static ConfigItemMapLoader instance;

    private ConfigItemMapLoader() {

    }

    public static ConfigItemMapLoader getInstance() {
        if (instance == null) {
            instance = new ConfigItemMapLoader();
        }
        return instance;
    }

    private static final String NAME = "name";
    private static final String COMPLEX_ITEM = "complexItem";
    private static final String MATERIAL = "material";
    private static final String MM_ITEM = "mmItem";
    private static final String CHANCE = "chance";
    private static final String MAX_AMOUNT = "amount.max";
    private static final String MIN_AMOUNT = "amount.min";

    @Override
    protected ItemMap loadEntity(ConfigurationSection configurationSection, File file) {
        ItemMap itemMap = new ItemMap();

        // The root of a single-entity file takes the name key or the file name minus its
        // extension, while a section in a many-file is named by its key.
        if (configurationSection.getName().equals("")) {
            itemMap.setName(configurationSection.getString(NAME, file.getName().substring(0, file.getName().lastIndexOf("."))));
        } else {
            itemMap.setName(configurationSection.getName());
        }

        // If several keys are given, complexItem takes precedence over material, and material over
        // mmItem.
        if (configurationSection.contains(COMPLEX_ITEM)) {
            ComplexItem complexItem = ComplexItemStorage.getInstance()
                    .findComplexItemByName(configurationSection.getString(COMPLEX_ITEM));
            if (complexItem == null) {
                SysLog.getInstance().configWarning("Cannot find complex item with name " + configurationSection.getString(COMPLEX_ITEM) +
                        " in file " +  file.getName() + ". Loading of it aborted.");
                return null;
            }
            itemMap.setComplexItem(complexItem);
            itemMap.setMythicItem(Optional.empty());
        } else if (configurationSection.contains(MATERIAL)) {
            ComplexItem complexItem = new ComplexItem();
            try {
                complexItem.setMaterial(Material.valueOf(configurationSection.getString(MATERIAL).toUpperCase()));
            } catch (IllegalArgumentException exception) {
                SysLog.getInstance().configWarning("Cannot find material by name " + configurationSection.getString(MATERIAL) +
                        " in file " +  file.getName() + ". Loading of it aborted.");
                return null;
            }
            complexItem.setDisplayName(Optional.empty());
            complexItem.setLore(Optional.empty());
            complexItem.setEnchantsMap(new HashMap<>());
            // The wrapper carries only the material, with no display name, lore or enchantments,
            // under the fixed name "NESTED".
            complexItem.setName("NESTED");

            itemMap.setComplexItem(complexItem);
            itemMap.setMythicItem(Optional.empty());
        } else if (configurationSection.contains(MM_ITEM) && PrisaTor.getInstance().getMythicMobs() != null) {
            Optional<MythicItem> maybeItem = MythicMobs.inst().getItemManager().getItem(configurationSection.getString(MM_ITEM));
            if (!maybeItem.isPresent()) {
                SysLog.getInstance().configWarning("Cannot find mythic mob item in file " +  file.getName() + " with name " +
                        configurationSection.getString(MM_ITEM) + ". Loading of it aborted.");
                return null;
            }
            // One item stack is generated from the MythicMobs item and adapted to a Bukkit
            // ItemStack; no complex item is set on this path.
            itemMap.setMythicItem(Optional.of(BukkitAdapter.adapt(maybeItem.get().generateItemStack(1))));
        } else {
            SysLog.getInstance().configWarning("Cannot find complexItem or mmItem or material field in file " +  file.getName() + ". Loading of it aborted.");
            return null;
        }

        SoundSpecLoader soundSpecLoader = new SoundSpecLoader();
        itemMap.setSoundSpec(Optional.ofNullable(soundSpecLoader.loadSoundSpecEntity(configurationSection)));

        MessageSpecLoader messageSpecLoader = new MessageSpecLoader();
        itemMap.setMessageSpecEntity(Optional.ofNullable(messageSpecLoader.loadMessageSpecEntity(configurationSection)));

        // Chance defaults to 100 and both amounts default to 1. The amount keys are dotted paths,
        // so they are read from an amount subsection with min and max children.
        itemMap.setChance(configurationSection.getDouble(CHANCE, 100));
        itemMap.setMaxAmount(configurationSection.getInt(MAX_AMOUNT, 1));
        itemMap.setMinAmount(configurationSection.getInt(MIN_AMOUNT, 1));

        return itemMap;
    }
}
