/*
 * Base for rule loaders. loadRule fills the fields that every Rule has, namely name, cancel flag
 * and optional permission, and loadSpecsToRule then adds one spec object for each spec interface
 * the concrete rule implements. Each interface check is independent, so a rule implementing
 * several interfaces gets all of those specs, each read from the same section by its own loader.
 * The protected helpers resolve item-map and complex-item names through their storages for
 * subclasses.
 */
package prisator.configuration;

import prisator.entity.ComplexItem;
import prisator.entity.ItemMap;
import prisator.entity.Rule;
import prisator.entity.specs.interfaces.ComplexItemSpec;
import prisator.entity.specs.interfaces.EquipmentSpec;
import prisator.entity.specs.interfaces.ItemMapsSpec;
import prisator.entity.specs.interfaces.MessageSpec;
import prisator.entity.specs.interfaces.MoneySpec;
import prisator.entity.specs.interfaces.RegionSpec;
import prisator.entity.specs.interfaces.SoundSpec;
import prisator.entity.storage.ComplexItemStorage;
import prisator.entity.storage.ItemMapStorage;
import prisator.exception.CannotLoadSpecException;
import prisator.exception.UnknownMaterialException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.bukkit.configuration.ConfigurationSection;

public abstract class ConfigRuleLoader<T extends Rule> extends ConfigLoader<T> {
    private static final String NAME = "name";
    private static final String CANCEL = "cancel";
    private static final String PERMISSION = "permission";
    private static final String ITEM_MAPS = "itemMaps";
    private static final String COMPLEX_ITEMS = "complexItems";
    private static final String COMPLEX_ITEM = "complexItem";

    /**
     * The caller creates the rule object and this method fills it in place. The name must be set
     * before the specs, because the equipment error message reads rule.getName().
     */
    protected T loadRule(ConfigurationSection configurationSection, File file, T rule) throws CannotLoadSpecException {
        // For the root section of a single-rule file, the name is the name key or the file name
        // without its extension, e.g. "mine.yml" gives "mine"; otherwise it is the section key.
        if (configurationSection.getName().equals("")) {
            rule.setName(configurationSection.getString(NAME, file.getName().substring(0, file.getName().lastIndexOf("."))));
        } else {
            rule.setName(configurationSection.getName());
        }

        rule.setCancel(configurationSection.getBoolean(CANCEL, false));

        // A missing permission key gives Optional.empty().
        rule.setPermission(Optional.ofNullable(loadPermission(configurationSection)));

        rule = loadSpecsToRule(configurationSection, file, rule);

        return rule;
    }

    private T loadSpecsToRule(ConfigurationSection configurationSection, File file, T rule) throws CannotLoadSpecException {
        if (rule instanceof ComplexItemSpec) {
            ComplexItemSpec complexItemSpec = (ComplexItemSpec) rule;
            // Names are looked up in ComplexItemStorage, so that storage must be loaded before
            // rules are; an absent complexItems key gives an empty list.
            complexItemSpec.setComplexItemList(loadComplexItems(configurationSection));
        }

        if (rule instanceof EquipmentSpec) {
            EquipmentSpec equipmentSpec = (EquipmentSpec) rule;
            EquipmentSpecLoader equipmentSpecLoader = new EquipmentSpecLoader();
            try {
                equipmentSpec.setEquipmentSpecEntity(equipmentSpecLoader.loadEquipmentSpec(configurationSection, file));
            } catch (UnknownMaterialException e) {
                throw new CannotLoadSpecException("Cannot load EquipmentSpec to rule with name " + rule.getName() +
                        " in file " + file.getName() + " because of next error: " + e.getMessage());
            }
        }

        if (rule instanceof ItemMapsSpec) {
            ItemMapsSpec itemMapsSpec = (ItemMapsSpec) rule;
            ItemMapsSpecLoader itemMapsSpecLoader = new ItemMapsSpecLoader();
            itemMapsSpec.setItemMapsSpecEntity(itemMapsSpecLoader.loadItemMapsSpec(configurationSection));
        }

        if (rule instanceof MoneySpec) {
            MoneySpec moneySpec = (MoneySpec) rule;
            MoneySpecLoader moneySpecLoader = new MoneySpecLoader();
            moneySpec.setMoneySpecEntity(moneySpecLoader.loadMoneySpec(configurationSection));
        }

        if (rule instanceof RegionSpec) {
            RegionSpec regionSpec = (RegionSpec) rule;
            RegionSpecLoader regionSpecLoader = new RegionSpecLoader();
            regionSpec.setRegionSpecEntity(regionSpecLoader.loadRegionSpec(configurationSection));
        }

        if (rule instanceof SoundSpec) {
            SoundSpec soundSpec = (SoundSpec) rule;
            SoundSpecLoader soundSpecLoader = new SoundSpecLoader();
            // Sound and message specs are optional; a null from their loaders becomes
            // Optional.empty().
            soundSpec.setSoundSpec(Optional.ofNullable(soundSpecLoader.loadSoundSpecEntity(configurationSection)));
        }

        if (rule instanceof MessageSpec) {
            MessageSpec messageSpec = (MessageSpec) rule;
            MessageSpecLoader messageSpecLoader = new MessageSpecLoader();
            messageSpec.setMessageSpecEntity(Optional.ofNullable(messageSpecLoader.loadMessageSpecEntity(configurationSection)));
        }

        return rule;
    }

    private String loadPermission(ConfigurationSection configurationSection) {
        if (configurationSection.contains(PERMISSION)) {
            return configurationSection.getString(PERMISSION);
        }
        return null;
    }

    /**
     * Returns the item maps that ItemMapStorage finds for the itemMaps name list, or a new empty
     * list when the key is absent.
     */
    protected List<ItemMap> loadItemMaps(ConfigurationSection configurationSection) {
        if (configurationSection.contains(ITEM_MAPS)) {
            return ItemMapStorage.getInstance().findItemMapsByNames(configurationSection.getStringList(ITEM_MAPS));
        }
        return new ArrayList<>();
    }

    protected List<ComplexItem> loadComplexItems(ConfigurationSection configurationSection) {
        if (configurationSection.contains(COMPLEX_ITEMS)) {
            return ComplexItemStorage.getInstance().findComplexItemsByNames(configurationSection.getStringList(COMPLEX_ITEMS));
        }
        return new ArrayList<>();
    }

    /**
     * Returns null when the complexItem key is absent; otherwise returns the storage lookup result
     * for that single name.
     */
    protected ComplexItem loadComplexItem(ConfigurationSection configurationSection) {
        if (configurationSection.contains(COMPLEX_ITEM)) {
            return ComplexItemStorage.getInstance().findComplexItemByName(configurationSection.getString(COMPLEX_ITEM));
        }
        return null;
    }
}
