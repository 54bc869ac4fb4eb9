package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Stand-in for Bukkit's JavaPlugin: a plug-in loaded from a jar by its own class loader, with a data
 * folder, config.yml and the commands of its plugin.yml.
 */
public abstract class JavaPlugin implements Plugin {
    private static final Map<ClassLoader, JavaPlugin> LOADED = new HashMap<>();

    private PluginDescriptionFile description;
    private File dataFolder;
    private FileConfiguration config;
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();

    /**
     * Called by the stand-in server right after it made the plug-in.
     */
    public final void init(PluginDescriptionFile description, File dataFolder) {
        this.description = description;
        this.dataFolder = dataFolder;
        description.getCommands().forEach((name, values) -> commands.put(name, new PluginCommand(name, (String) values.get("usage"))));
        LOADED.put(getClass().getClassLoader(), this);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public static JavaPlugin getProvidingPlugin(Class<?> clazz) {
        JavaPlugin plugin = LOADED.get(clazz.getClassLoader());
        if (plugin == null) {
            throw new IllegalArgumentException(clazz + " is not provided by a plugin");
        }
        return plugin;
    }

    @Override
    public String getName() {
        return description.getName();
    }

    @Override
    public Logger getLogger() {
        // Records carry no "[name]" prefix here; Bukkit's plug-in logger adds one to each message.
        return Logger.getLogger(getName());
    }

    @Override
    public PluginDescriptionFile getDescription() {
        return description;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public PluginCommand getCommand(String name) {
        // The name must match exactly here; Bukkit lowercases it and also tries it prefixed by the
        // plug-in name.
        return commands.get(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            // No defaults are attached here; Bukkit sets the jar's config.yml as the defaults of
            // the loaded file.
            config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        }
        return config;
    }

    public void saveDefaultConfig() {
        if (!new File(dataFolder, "config.yml").exists()) {
            saveResource("config.yml", false);
        }
    }

    public void saveResource(String resourcePath, boolean replace) {
        File out = new File(dataFolder, resourcePath);
        try (InputStream in = getResource(resourcePath)) {
            if (in == null) {
                throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found");
            }
            if (replace || !out.exists()) {
                out.getParentFile().mkdirs();
                Files.copy(in, out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public InputStream getResource(String filename) {
        try {
            URL url = ((URLClassLoader) getClass().getClassLoader()).findResource(filename);
            return url == null ? null : url.openStream();
        } catch (IOException e) {
            return null;
        }
    }
}
