/*
 * Maps each loaded world to its active profile. bindProfiles fills the map from the main config's
 * world-to-profile names, logging a warning and skipping an entry when its world or profile cannot
 * be found. Block handlers read the map to find the rules of a world, and a world with no entry
 * gets no rule handling.
 */
package prisator.profile;

import prisator.SysLog;
import prisator.profile.entity.Profile;
import prisator.profile.storage.ProfileStorage;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.bukkit.Bukkit;
import org.bukkit.World;

/**
 * Keeps the profile that is active in each world
 */
public class Profiler {
    private static Profiler instance;

    /**
     * Keyed by World objects, so lookups need the world instance that Bukkit returns.
     */
    private Map<World, Profile> activeProfiles = new HashMap<>();

    private Profiler() {

    }

    public static Profiler getInstance() {
        if (instance == null) {
            instance = new Profiler();
        }
        return instance;
    }

    /**
     * Binds the composed profiles to the worlds named in the main config
     *
     * @param worldProfileMap world name - profile name
     */
    public void bindProfiles(Optional<Map<String, String>> worldProfileMap) {
        // An empty Optional binds nothing, and every world then stays without a profile.
        worldProfileMap.ifPresent(map -> map.forEach((worldName, profileName) -> {
            World world = Bukkit.getWorld(worldName);
            Profile profile = ProfileStorage.getInstance().getProfileByName(profileName);
            // The world is checked first, so when both the world and the profile are missing only
            // the world warning is logged.
            if (world == null) {
                SysLog.getInstance().configWarning("Cannot find world with name " + worldName + ". Profile " + profileName + " is not bound.");
            } else if (profile == null) {
                SysLog.getInstance().configWarning("Cannot find profile with name " + profileName + " for world " + worldName + ".");
            } else {
                activeProfiles.put(world, profile);
            }
        }));
    }

    /**
     * Returns the live map itself, so any change a caller makes to it affects every handler that
     * reads it.
     */
    public Map<World, Profile> getActiveProfiles() {
        return activeProfiles;
    }
}
