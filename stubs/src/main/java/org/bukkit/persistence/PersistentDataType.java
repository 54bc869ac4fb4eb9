package org.bukkit.persistence;

/**
 * Stand-in for Bukkit's PersistentDataType: the stand-in container keeps values as they are given.
 */
public interface PersistentDataType<T, Z> {
}
