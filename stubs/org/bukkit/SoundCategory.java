// Stand-in for the Bukkit API (org.bukkit.SoundCategory), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit;

public enum SoundCategory {
    MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, VOICE
}
