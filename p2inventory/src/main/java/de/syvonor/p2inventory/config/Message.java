/*
 * Holds the plug-in's chat and log texts, each with a configuration key and a built-in default.
 * loadConfig fills one map shared by all constants. get() takes the map's text for the key, else
 * the default, and turns &-codes into colour codes. log, warn and err format that text with their
 * arguments, so a text that is not loaded yet falls back to its default.
 */
package de.syvonor.p2inventory.config;

import com.google.inject.Inject;

import de.syvonor.p2inventory.Plugin;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

public enum Message {
    NO_PLOT("no-plot", "Do stehst auf keinem Plot!"),
    NOT_OWNER("not-owner", "Du bist nicht der Plot-Besitzer!"),
    NO_PERMISSION("no-permission", "&4Du besitzt dafür nicht die nötigen Rechte!"),
    NO_FLAG_PERMISSION("no-flag-permission", "Der Spieler %s hat für keine Flag passende Rechte!"),
    SUGGEST_COMMAND("suggest-command", "&4Klick mich!"),
    INTERNAL_ERROR_COMMAND("internal-error-command", "&4An internal error occured while processing this command"),
    OLD_CONFIG_WARNING("old-config-warning", "&4Es wird eine veraltete Version der Konfiguration genutzt!");

    @Inject private JavaPlugin plugin;
    private final String key;
    private final String defaultValue;

    Message(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * The colour codes are translated before formatting, so an & inside an argument stays literal;
     * a literal percent sign in a configured text must be written %%, or String.format reads it as
     * a specifier.
     */
    public void log(Object... args) {
        getLogger().info(String.format(get(), args));
    }

    public void warn(Object... args) {
        getLogger().warning(String.format(get(), args));
    }

    public void err(Object... args) {
        getLogger().severe(String.format(get(), args));
    }

    private Logger getLogger() {
        return Plugin.getInstance().getLogger();
    }

    public String get() {
        return ChatColor.translateAlternateColorCodes('&', configuration.getOrDefault(key, defaultValue));
    }

    /**
     * Package-private and static, so all constants read from one map that other classes of this
     * package can fill.
     */
    static Map<String, String> configuration = new HashMap<>();

    /**
     * Only top-level keys are read; e.g. a key no-plot replaces NO_PLOT's text. A later load
     * overwrites entries but never removes keys from an earlier one.
     */
    static void loadConfig(ConfigurationSection config) {
        for (String key : config.getKeys(false)) {
            configuration.put(key, config.getString(key));
        }
    }
}
