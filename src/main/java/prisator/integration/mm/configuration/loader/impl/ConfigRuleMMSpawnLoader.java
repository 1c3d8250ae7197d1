/*
 * Turns one configuration section into an MMRuleSpawn. It fixes the rule type to SPAWN, reads an
 * optional block material and two flags, then lets loadDefaults fill the shared rule fields. A
 * null return means the rule was rejected, either for an unknown material or by loadDefaults.
 */
package prisator.integration.mm.configuration.loader.impl;

import prisator.SysLog;
import prisator.integration.mm.configuration.loader.ConfigRuleMMLoader;
import prisator.integration.mm.entity.MMRuleSpawn;
import prisator.integration.mm.entity.type.MMRuleType;

import java.io.File;
import java.util.Optional;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;

public class ConfigRuleMMSpawnLoader extends ConfigRuleMMLoader<MMRuleSpawn> {
    private static final String BLOCK_UNDER = "blockUnder";
    private static final String INCLUDE_ALL = "includeAll";
    private static final String IN_REGION = "inRegion";

    @Override
    protected MMRuleSpawn loadEntity(ConfigurationSection section, File file) {
        MMRuleSpawn mmRuleSpawn = new MMRuleSpawn();

        mmRuleSpawn.setRuleType(MMRuleType.SPAWN);

        if (section.contains(BLOCK_UNDER)) {
            try {
                // Names are upper-cased before matching, so stone becomes STONE. An unknown name
                // makes valueOf throw, and the whole rule is dropped with a warning.
                mmRuleSpawn.setBlockUnder(Optional.of(Material.valueOf(section.getString(BLOCK_UNDER).toUpperCase())));
            } catch (IllegalArgumentException e) {
                SysLog.getInstance().configWarning("Cannot find material by name " + section.getString(BLOCK_UNDER) + " in file " + file.getName() + ". Loading of it aborted.");
                return null;
            }
        } else {
            mmRuleSpawn.setBlockUnder(Optional.empty());
        }

        // Both flags default to false when their keys are absent.
        mmRuleSpawn.setIncludeAll(section.getBoolean(INCLUDE_ALL, false));
        mmRuleSpawn.setInRegion(section.getBoolean(IN_REGION, false));

        return loadDefaults(section, file, mmRuleSpawn);
    }
}
