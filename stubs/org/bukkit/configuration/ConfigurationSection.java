// Stand-in for the Bukkit API (org.bukkit.configuration.ConfigurationSection), written for PrisaTor's build and tests; not Bukkit's code.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Nested sections over LinkedHashMaps; paths are dotted ("a.b.c"), "" is this section itself.
public class ConfigurationSection {
    private final String name;
    private final Map<String, Object> values = new LinkedHashMap<>();

    protected ConfigurationSection(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            keys.add(entry.getKey());
            if (deep && entry.getValue() instanceof ConfigurationSection) {
                for (String sub : ((ConfigurationSection) entry.getValue()).getKeys(true)) {
                    keys.add(entry.getKey() + "." + sub);
                }
            }
        }
        return keys;
    }

    public boolean contains(String path) {
        return find(path) != null;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object value = find(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    public String getString(String path) {
        return getString(path, null);
    }

    public String getString(String path, String def) {
        Object value = find(path);
        // A value that is a section gives def here, while Bukkit's MemorySection returns that
        // section's toString instead.
        if (value == null || value instanceof ConfigurationSection) {
            return def;
        }
        return String.valueOf(value);
    }

    public int getInt(String path) {
        return getInt(path, 0);
    }

    public int getInt(String path, int def) {
        Object value = find(path);
        return value instanceof Number ? ((Number) value).intValue() : def;
    }

    public double getDouble(String path) {
        return getDouble(path, 0.0);
    }

    public double getDouble(String path, double def) {
        Object value = find(path);
        return value instanceof Number ? ((Number) value).doubleValue() : def;
    }

    public boolean getBoolean(String path) {
        return getBoolean(path, false);
    }

    public boolean getBoolean(String path, boolean def) {
        Object value = find(path);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    /**
     * Every non-null element is kept here and turned into text with String.valueOf, even a nested
     * map or list, while Bukkit's MemorySection keeps only strings and primitive wrappers such as
     * numbers, booleans and characters.
     */
    public List<String> getStringList(String path) {
        List<String> result = new ArrayList<>();
        Object value = find(path);
        if (value instanceof List) {
            for (Object element : (List<?>) value) {
                if (element != null) {
                    result.add(String.valueOf(element));
                }
            }
        }
        return result;
    }

    // Copies a parsed YAML map in: keys become strings, dotted keys nest, maps become sections, null values are dropped.
    protected void load(Map<?, ?> map) {
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            put(String.valueOf(entry.getKey()), entry.getValue());
        }
    }

    private Object find(String path) {
        if (path.isEmpty()) {
            return this;
        }
        String[] parts = path.split("\\.", -1);
        ConfigurationSection section = this;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = section.values.get(parts[i]);
            if (!(next instanceof ConfigurationSection)) {
                return null;
            }
            section = (ConfigurationSection) next;
        }
        return section.values.get(parts[parts.length - 1]);
    }

    private void put(String path, Object value) {
        if (value == null) {
            return;
        }
        String[] parts = path.split("\\.", -1);
        ConfigurationSection section = this;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = section.values.get(parts[i]);
            if (!(next instanceof ConfigurationSection)) {
                next = new ConfigurationSection(parts[i]);
                section.values.put(parts[i], next);
            }
            section = (ConfigurationSection) next;
        }
        String last = parts[parts.length - 1];
        if (value instanceof Map) {
            Object existing = section.values.get(last);
            ConfigurationSection child = existing instanceof ConfigurationSection
                    ? (ConfigurationSection) existing : new ConfigurationSection(last);
            child.load((Map<?, ?>) value);
            section.values.put(last, child);
        } else {
            section.values.put(last, value);
        }
    }
}
