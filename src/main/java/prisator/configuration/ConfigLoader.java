/*
 * Shared base for the YAML loaders. loadAllEntities walks the files returned by DirectoryScanner
 * and asks the subclass's loadEntity to turn sections into entities, dropping any null result. A
 * file with many: true holds one entity per top-level key, and when at least one of them loads, it
 * is also registered in GroupStorage as a Group named after the file. Any other file is a single
 * entity read from its root section.
 */
package prisator.configuration;

import prisator.entity.GeneralEntity;
import prisator.entity.Group;
import prisator.storage.GroupStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class ConfigLoader<E extends GeneralEntity> {
    private static final String MANY = "many";

    public List<E> loadAllEntities(File directory) {
        List<E> entities = new ArrayList<>();

        DirectoryScanner directoryScanner = new DirectoryScanner();
        List<File> files = directoryScanner.scanForYmlFiles(directory);

        for (File file: files) {
            FileConfiguration fileConfiguration = YamlConfiguration.loadConfiguration(file);
            if (fileConfiguration.getBoolean(MANY, false)) {
                List<E> loadedEntities = loadEntities(file);
                entities.addAll(loadedEntities);
                if (!loadedEntities.isEmpty()) {
                    Group<E> group = new Group<>();
                    group.setName(file.getName().substring(0, file.getName().lastIndexOf(".")));
                    group.setEntityList(loadedEntities);
                    GroupStorage.getInstance().getGroups().add(group);
                }
            } else {
                // getConfigurationSection("") returns the root, whose name is empty; subclasses
                // use that empty name to fall back to the file name.
                E entity = loadEntity(fileConfiguration.getConfigurationSection(""), file);
                if (entity != null) {
                    entities.add(entity);
                }
            }
        }

        return entities;
    }

    protected abstract E loadEntity(ConfigurationSection configurationSection, File file);

    private List<E> loadEntities(File file) {
        List<E> entities = new ArrayList<>();

        FileConfiguration fileConfiguration = YamlConfiguration.loadConfiguration(file);
        Set<String> configSections = fileConfiguration.getConfigurationSection("").getKeys(false);
        // The flag itself is a top-level key, so it is removed before each remaining key is loaded
        // as an entity section.
        configSections.remove(MANY);
        for (String section: configSections) {
            E entity = loadEntity(fileConfiguration.getConfigurationSection(section), file);
            if (entity != null) {
                entities.add(entity);
            }
        }

        return entities;
    }
}
