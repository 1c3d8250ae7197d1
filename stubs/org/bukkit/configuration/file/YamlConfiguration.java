// Stand-in for the Bukkit API (org.bukkit.configuration.file.YamlConfiguration), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {
    private static final Logger LOGGER = Logger.getLogger(YamlConfiguration.class.getName());

    public YamlConfiguration() {
    }

    // A missing, empty or unreadable file gives an empty configuration; parse problems are logged, not thrown.
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (!file.isFile()) {
            return config;
        }
        try (InputStream in = new FileInputStream(file)) {
            Object root = new Yaml(new SafeConstructor(new LoaderOptions())).load(in);
            if (root instanceof Map) {
                config.load((Map<?, ?>) root);
            } else if (root != null) {
                // A top level that is not a map logs a warning here; Bukkit logs it as severe.
                LOGGER.warning("Cannot load " + file + ": top level is not a map");
            }
        } catch (IOException | YAMLException e) {
            LOGGER.log(Level.SEVERE, "Cannot load " + file, e);
        }
        return config;
    }
}
