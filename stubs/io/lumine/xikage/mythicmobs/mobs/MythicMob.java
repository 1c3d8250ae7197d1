// Stand-in for the MythicMobs plug-in (io.lumine.xikage.mythicmobs.mobs.MythicMob), written for PrisaTor's build and tests; not MythicMobs' code.
package io.lumine.xikage.mythicmobs.mobs;

public class MythicMob {
    private final String internalName;

    public MythicMob(String internalName) {
        this.internalName = internalName;
    }

    public String getInternalName() {
        return internalName;
    }

    @Override
    public String toString() {
        return "MythicMob{" + internalName + "}";
    }
}
