// Stand-in for the MythicMobs plug-in (io.lumine.xikage.mythicmobs.mobs.MythicMob), written for PrisaTor's build and tests; not MythicMobs' code.
package io.lumine.xikage.mythicmobs.mobs;

public class MythicMob {

    public MythicMob(String internalName) {
    }
}
