/*
 * Adds two helpers for MMRule loaders on top of ConfigRuleLoader. One resolves a MythicMob named
 * in a rule file. The other delegates the shared rule fields to loadRule and turns its
 * CannotLoadSpecException into a logged warning and a null result. The spawn loader calls
 * loadDefaults last, after setting its own fields.
 */
package prisator.integration.mm.configuration.loader;

import prisator.PrisaTor;
import prisator.SysLog;
import prisator.configuration.ConfigRuleLoader;
import prisator.exception.CannotLoadSpecException;
import prisator.integration.mm.entity.MMRule;

import io.lumine.xikage.mythicmobs.MythicMobs;
import io.lumine.xikage.mythicmobs.mobs.MythicMob;

import java.io.File;
import java.util.Objects;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class ConfigRuleMMLoader<T extends MMRule> extends ConfigRuleLoader<T> {
    private static String MOB_INTERNAL_NAME = "mobInternalName";

    /**
     * Rereads the whole file as YAML and looks up the mob named under mobInternalName. It returns
     * null silently when the key is missing, and with a warning when no mob has that name.
     */
    protected MythicMob loadMythicMob(File file) {
        MythicMobs mmPlugin = PrisaTor.getInstance()
                .getMythicMobs();

        FileConfiguration fileConfiguration = YamlConfiguration.loadConfiguration(file);

        MythicMob mythicMob = null;

        if (fileConfiguration.contains(MOB_INTERNAL_NAME)) {
            mythicMob = mmPlugin.getMobManager().getMythicMob(fileConfiguration.getString(MOB_INTERNAL_NAME));

            if (Objects.isNull(mythicMob)) {
                SysLog.getInstance().configWarning("Cannot find MythicMob by name " + fileConfiguration.getString(MOB_INTERNAL_NAME) + " in file " + file.getName());
            }
        }

        return mythicMob;
    }

    /**
     * Returns loadRule's result, or null after logging when loadRule throws, so callers must
     * handle null.
     */
    protected T loadDefaults(ConfigurationSection section, File file, T mmRule) {
        try {
            return loadRule(section, file, mmRule);
        } catch (CannotLoadSpecException e) {
            SysLog.getInstance().configWarning(e.getMessage());
        }

        return null;
    }
}
