// Stand-in for the Bukkit API (org.bukkit.plugin.Plugin), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;

public interface Plugin {

    String getName();

    Server getServer();

    File getDataFolder();

    Logger getLogger();

    void onEnable();

    void onDisable();
}
