// Stand-in for the Bukkit API (org.bukkit.plugin.ServicePriority), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.plugin;

public enum ServicePriority {
    Normal
}
