// Stand-in for the Bukkit API (org.bukkit.configuration.file.FileConfiguration), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.configuration.file;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {
    protected FileConfiguration() {
        super("");
    }
}
