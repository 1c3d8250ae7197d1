/*
 * Keeps one shared list of groups behind a singleton that getInstance creates on its first call.
 * getGroups returns that same list, so any change a caller makes is seen by every other caller.
 */
package prisator.storage;

import prisator.entity.Group;

import java.util.ArrayList;
import java.util.List;

public class GroupStorage {
    private static GroupStorage instance;

    @SuppressWarnings("rawtypes")
    private List<Group> groups = new ArrayList<>();

    private GroupStorage() {

    }

    public static GroupStorage getInstance() {
        if (instance == null) {
            instance = new GroupStorage();
        }

        return instance;
    }

    @SuppressWarnings("rawtypes")
    public List<Group> getGroups() {
        return groups;
    }
}
