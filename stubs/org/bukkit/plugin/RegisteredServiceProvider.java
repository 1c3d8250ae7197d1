// Stand-in for the Bukkit API (org.bukkit.plugin.RegisteredServiceProvider), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {
    private final T provider;

    public RegisteredServiceProvider(Class<T> service, T provider, ServicePriority priority, Plugin plugin) {
        this.provider = provider;
    }

    public T getProvider() {
        return provider;
    }
}
