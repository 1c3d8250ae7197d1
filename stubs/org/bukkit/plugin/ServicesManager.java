// Stand-in for the Bukkit API (org.bukkit.plugin.ServicesManager), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.plugin;

public interface ServicesManager {

    <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority);

    // null when no provider of that service is registered
    <T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
