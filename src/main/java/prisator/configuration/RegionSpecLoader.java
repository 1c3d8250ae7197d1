/*
 * Reads the regions string list of a section into a RegionSpecEntity, which holds an empty list
 * when the key is absent.
 */
package prisator.configuration;

import prisator.entity.specs.RegionSpecEntity;

import java.util.ArrayList;

import org.bukkit.configuration.ConfigurationSection;

public class RegionSpecLoader {
    private static final String REGIONS = "regions";

    public RegionSpecEntity loadRegionSpec(ConfigurationSection section) {
        RegionSpecEntity regionSpecEntity = new RegionSpecEntity();
        if (section.contains(REGIONS)) {
            regionSpecEntity.setRegionNames(section.getStringList(REGIONS));
        } else {
            // Without the key, a fresh empty ArrayList is set, so this method never gives the
            // entity a null list.
            regionSpecEntity.setRegionNames(new ArrayList<>());
        }
        return regionSpecEntity;
    }
}
