package org.bukkit.configuration;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Bukkit's ConfigurationSection. Paths may name nested sections, joined by '.'.
 */
public interface ConfigurationSection {
    Object get(String path);

    String getString(String path);

    String getString(String path, String def);

    List<String> getStringList(String path);

    ConfigurationSection getConfigurationSection(String path);

    Set<String> getKeys(boolean deep);

    Map<String, Object> getValues(boolean deep);

    String getCurrentPath();
}
