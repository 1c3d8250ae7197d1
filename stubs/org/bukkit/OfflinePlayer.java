// Stand-in for the Bukkit API (org.bukkit.OfflinePlayer), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {

    UUID getUniqueId();
}
