// Stand-in for the Bukkit API (org.bukkit.inventory.Recipe), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.inventory;

public interface Recipe {
}
