/*
 * Builds a player shear rule from one configuration section. The entity must name SHEEP or
 * MUSHROOM_COW, case ignored. The optional color is then read as a dye color for sheep or a
 * mushroom cow variant for cows, and the unused color is left empty. Any missing entity, unknown
 * name or bad color logs a config warning naming the file and yields null, and a valid rule still
 * passes through loadDefaults.
 */
package prisator.player.configuration.loader.impl;

import prisator.SysLog;
import prisator.player.configuration.loader.ConfigRulePlayerLoader;
import prisator.player.entity.PlayerShearEntityRule;
import prisator.player.entity.type.PlayerRuleType;

import java.io.File;
import java.util.Optional;

import org.bukkit.DyeColor;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.MushroomCow;

public class ConfigRulePlayerShearEntityLoader extends ConfigRulePlayerLoader<PlayerShearEntityRule>{

    private static final String ENTITY = "entity";
    private static final String COLOR = "color";

    /**
     * <p> Loads all fields in object from yml file and then returns it for future manipulation </p>
     * @param configurationSection - section that points to rule field in file
     * @param file - current rule yml file
     * @return new PlayerShearEntityRule
     */
    @Override
    protected PlayerShearEntityRule loadEntity(ConfigurationSection configurationSection, File file) {

        PlayerShearEntityRule playerShearEntityRule = new PlayerShearEntityRule();

        playerShearEntityRule.setRuleType(PlayerRuleType.SHEAR);
        if (configurationSection.contains(ENTITY)) {
            String entityName = configurationSection.getString(ENTITY).toUpperCase();
            try {
                // An unknown name makes valueOf throw, which is caught below. A known type other
                // than the two shearable ones, such as COW, is rejected here instead.
                if (EntityType.SHEEP.equals(EntityType.valueOf(entityName)) || EntityType.MUSHROOM_COW.equals(EntityType.valueOf(entityName))) {
                    playerShearEntityRule.setEntityType(EntityType.valueOf(entityName));
                } else {
                    SysLog.getInstance().configWarning("In player shear rule you should use only MUSHROOM_COW or SHEEP types of entity. Loading of rule in file " + file.getName() + " aborted.");
                    return null;
                }
            } catch (IllegalArgumentException e) {
                SysLog.getInstance().configWarning("Cannot find entity by name " + configurationSection.getString(ENTITY) + " in file " + file.getName() + ". Loading of it aborted.");
                return null;
            }
        } else {
            SysLog.getInstance().configWarning("Cannot find entity field in file " + file.getName() + ". Loading of it aborted.");
            return null;
        }

        // By here the entity is SHEEP or MUSHROOM_COW, so exactly one of the two branches runs and
        // sets both color fields.
        if (configurationSection.contains(COLOR)) {
            // Example: entity sheep with color red gives SHEEP, with sheepColor RED and cowColor
            // empty.
            if (playerShearEntityRule.getEntityType().equals(EntityType.SHEEP)) {
                try {
                    playerShearEntityRule.setSheepColor(Optional.of(DyeColor.valueOf(configurationSection.getString(COLOR).toUpperCase())));
                } catch (IllegalArgumentException e) {
                    SysLog.getInstance().configWarning("Cannot find color (for sheep) by name " + configurationSection.getString(COLOR) + " in file " + file.getName() + ". Loading of it aborted.");
                    return null;
                }
                playerShearEntityRule.setCowColor(Optional.empty());
            }
            if (playerShearEntityRule.getEntityType().equals(EntityType.MUSHROOM_COW)) {
                try {
                    // The cow branch parses the same key as MushroomCow.Variant. For example,
                    // color brown gives cowColor BROWN, while a dye name with no matching variant,
                    // such as blue, is rejected.
                    playerShearEntityRule.setCowColor(Optional.of(MushroomCow.Variant.valueOf(configurationSection.getString(COLOR).toUpperCase())));
                } catch (IllegalArgumentException e) {
                    SysLog.getInstance().configWarning("Cannot find color (for cow) by name " + configurationSection.getString(COLOR) + " in file " + file.getName() + ". Loading of it aborted.");
                    return null;
                }
                playerShearEntityRule.setSheepColor(Optional.empty());
            }
        } else {
            playerShearEntityRule.setCowColor(Optional.empty());
            playerShearEntityRule.setSheepColor(Optional.empty());
        }

        // loadDefaults may still return null if the shared fields fail.
        return loadDefaults(configurationSection, file, playerShearEntityRule);
    }
}
