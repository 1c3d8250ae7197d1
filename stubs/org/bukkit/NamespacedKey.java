// Stand-in for the Bukkit API (org.bukkit.NamespacedKey), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit;

import java.util.Locale;

import org.bukkit.plugin.Plugin;

public final class NamespacedKey {
    private final String namespace;
    private final String key;

    public NamespacedKey(Plugin plugin, String key) {
        this(plugin.getName().toLowerCase(Locale.ROOT), key);
    }

    public NamespacedKey(String namespace, String key) {
        // Only null is rejected here, while Bukkit's NamespacedKey also rejects a namespace or key
        // with characters outside its allowed set.
        if (namespace == null || key == null) {
            throw new IllegalArgumentException("namespace and key must not be null");
        }
        this.namespace = namespace;
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NamespacedKey)) {
            return false;
        }
        NamespacedKey other = (NamespacedKey) o;
        return namespace.equals(other.namespace) && key.equals(other.key);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + key.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + key;
    }
}
