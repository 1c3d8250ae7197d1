// Stand-in for the MythicMobs plug-in (io.lumine.xikage.mythicmobs.mobs.MobManager), written for PrisaTor's build and tests; not MythicMobs' code.
package io.lumine.xikage.mythicmobs.mobs;

import java.util.HashMap;
import java.util.Map;

public class MobManager {
    private final Map<String, MythicMob> mobs = new HashMap<>();

    // null when no mob of that internal name is known
    public MythicMob getMythicMob(String internalName) {
        return mobs.get(internalName);
    }
}
