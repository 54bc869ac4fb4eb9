package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's YamlConfiguration, read with SnakeYAML.
 */
public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            // Malformed YAML throws here; Bukkit logs it and returns an empty configuration.
            if (new Yaml().load(reader) instanceof Map<?, ?> values) {
                config.load(values);
            }
        } catch (IOException e) {
            // Like Bukkit, an unreadable file gives an empty configuration.
        }
        return config;
    }
}
