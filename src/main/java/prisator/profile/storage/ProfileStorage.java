/*
 * Holds one shared, lazily created list of profiles and lets callers run compose on every profile
 * or look one up by name. No method here adds profiles; getProfiles returns the stored list
 * itself, so changes made through it are what the store holds.
 */
package prisator.profile.storage;

import prisator.profile.entity.Profile;

import java.util.ArrayList;
import java.util.List;

/**
 * Data storage for profiles
 */
public class ProfileStorage {
    private static ProfileStorage instance;
    private List<Profile> profiles = new ArrayList<>();

    private ProfileStorage() {
    }

    public static ProfileStorage getInstance() {
        if (instance == null) {
            instance = new ProfileStorage();
        }
        return instance;
    }

    public void composeAllProfiles() {
        for (Profile profile : profiles) {
            profile.compose();
        }
    }

    public List<Profile> getProfiles() {
        return profiles;
    }

    /**
     * Linear scan that returns the first profile whose name equals the argument, so with duplicate
     * names later ones are never found; null when nothing matches or the list is empty.
     */
    public Profile getProfileByName(String name) {
        for (Profile profile : profiles) {
            if (profile.getName().equals(name)) {
                return profile;
            }
        }
        return null;
    }
}
