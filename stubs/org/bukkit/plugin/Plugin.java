// Stand-in for the Bukkit API (org.bukkit.plugin.Plugin), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.plugin;

import java.util.logging.Logger;

public interface Plugin {

    String getName();

    Logger getLogger();

    void onDisable();
}
