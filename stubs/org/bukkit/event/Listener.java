// Stand-in for the Bukkit API (org.bukkit.event.Listener), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.event;

public interface Listener {
}
