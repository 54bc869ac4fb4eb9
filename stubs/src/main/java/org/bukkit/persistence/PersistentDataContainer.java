package org.bukkit.persistence;

import org.bukkit.NamespacedKey;

/**
 * Stand-in for Bukkit's PersistentDataContainer: values kept by key.
 */
public interface PersistentDataContainer {
    <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value);

    <T, Z> Z get(NamespacedKey key, PersistentDataType<T, Z> type);
}
