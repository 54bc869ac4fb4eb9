package org.bukkit.configuration.file;

import org.bukkit.configuration.MemorySection;

/**
 * Stand-in for Bukkit's FileConfiguration: the root section of a configuration file.
 */
public abstract class FileConfiguration extends MemorySection {
    protected FileConfiguration() {
        super("");
    }
}
