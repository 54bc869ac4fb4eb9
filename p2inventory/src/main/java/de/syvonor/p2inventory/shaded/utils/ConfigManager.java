/*
 * Loads an optional YAML file relative to a plugin's data folder, returning empty rather than a
 * blank configuration when no regular file is there.
 */
package de.syvonor.p2inventory.shaded.utils;

import java.io.File;
import java.util.Optional;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public final class ConfigManager {

    /**
     * Reads a YAML file from the plugin's data folder, e.g. "translations/messages.de.yaml". Empty when
     * the file is not there.
     */
    public static Optional<FileConfiguration> getCustomConfig(JavaPlugin plugin, String path) {
        File file = new File(plugin.getDataFolder(), path);
        // isFile is false for directories too, so a folder at this path also gives empty.
        if (!file.isFile()) {
            return Optional.empty();
        }
        // Bukkit's loadConfiguration logs malformed YAML and returns an empty configuration
        // instead of throwing.
        return Optional.of(YamlConfiguration.loadConfiguration(file));
    }

    private ConfigManager() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
