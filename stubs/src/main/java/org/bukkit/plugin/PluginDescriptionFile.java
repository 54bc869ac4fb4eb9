package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's PluginDescriptionFile: what plugin.yml says of a plug-in.
 */
public final class PluginDescriptionFile {
    private final String name;
    private final String version;
    private final String main;
    private final Map<String, Map<String, Object>> commands;

    public PluginDescriptionFile(String name, String version, String mainClass) {
        this(Map.of("name", name, "version", version, "main", mainClass));
    }

    public PluginDescriptionFile(InputStream stream) {
        this(new Yaml().<Map<String, Object>>load(stream));
    }

    @SuppressWarnings("unchecked")
    private PluginDescriptionFile(Map<String, Object> yaml) {
        // Missing keys become the text "null" here; Bukkit rejects a plugin.yml without name,
        // version or main.
        this.name = String.valueOf(yaml.get("name"));
        this.version = String.valueOf(yaml.get("version"));
        this.main = String.valueOf(yaml.get("main"));
        this.commands = (Map<String, Map<String, Object>>) yaml.getOrDefault("commands", Map.of());
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getMain() {
        return main;
    }

    public Map<String, Map<String, Object>> getCommands() {
        return commands;
    }
}
