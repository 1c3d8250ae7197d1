// Stand-in for the Bukkit API (org.bukkit.plugin.PluginManager), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {

    void registerEvents(Listener listener, Plugin plugin);

    void callEvent(Event event);

    // null when no plug-in of that name is there
    Plugin getPlugin(String name);
}
