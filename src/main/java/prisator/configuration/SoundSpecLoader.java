/*
 * Reads the sound block of a section into a SoundSpecEntity, requiring a name and an exact
 * SoundCategory constant name, and defaulting volume and pitch. It returns null with no warning
 * when the block is absent, and null after a config warning when the name or category is missing
 * or invalid.
 */
package prisator.configuration;

import prisator.SysLog;
import prisator.entity.specs.SoundSpecEntity;

import org.bukkit.SoundCategory;
import org.bukkit.configuration.ConfigurationSection;

public class SoundSpecLoader {
    private static final String SOUND = "sound";
    private static final String NAME = ".name";
    private static final String CATEGORY = ".category";
    private static final String VOLUME = ".volume";
    private static final String PITCH = ".pitch";
    
    /**
     * Checks run in order, name then category. The first failure ends loading, so at most one
     * warning is issued per section.
     */
    public SoundSpecEntity loadSoundSpecEntity (ConfigurationSection section) {
        if (!section.contains(SOUND)) {
            return null;
        }
        SoundSpecEntity soundSpec = new SoundSpecEntity();
        if (section.contains(SOUND + NAME)) {
            soundSpec.setName(section.getString(SOUND + NAME));
        } else {
            SysLog
                    .getInstance()
                    .configWarning("Cannot find field with name " + SOUND + NAME + " in section " +
                                           section.getName() + ". Loading of sound aborted.");
            return null;
        }
        if (section.contains(SOUND + CATEGORY)) {
            try {
                // Unlike the message receiver, this text is not upper-cased, so "MASTER" parses
                // but "master" throws and aborts the load.
                soundSpec.setSoundCategory(SoundCategory.valueOf(section.getString(SOUND + CATEGORY)));
            } catch (IllegalArgumentException e) {
                SysLog
                        .getInstance()
                        .configWarning("Cannot find " + section.getString(SOUND + CATEGORY) + " sound category in section" +
                                               section.getName() + ". Loading of sound aborted.");
                return null;
            }
        } else {
            SysLog
                    .getInstance()
                    .configWarning("Cannot find field with name " + SOUND + CATEGORY + " in section " +
                                           section.getName() + ". Loading of sound aborted.");
            return null;
        }
        // Volume defaults to 100.0 and pitch to 1.0 when absent. Both are read as doubles and
        // narrowed to float, e.g. 0.5 becomes 0.5f.
        soundSpec.setVolume((float) section.getDouble(SOUND + VOLUME, 100d));
        soundSpec.setPitch((float) section.getDouble(SOUND + PITCH, 1d));
        return soundSpec;
    }
}
