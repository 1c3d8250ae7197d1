// Stand-in for the Bukkit API (org.bukkit.event.EventPriority), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.event;

public enum EventPriority {
    LOWEST, NORMAL
}
