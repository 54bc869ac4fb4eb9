package de.syvonor.p2inventory.config;

import com.google.inject.Inject;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Messages default to the German texts below. Entries under the same key in the config replace
 * them.
 */
public enum Message {

    NO_PLOT("no-plot", "Do stehst auf keinem Plot!"),
    NOT_OWNER("not-owner", "Du bist nicht der Plot-Besitzer!"),
    NO_PERMISSION("no-permission", "&4Du besitzt daf\u00fcr nicht die n\u00f6tigen Rechte!"),
    NO_FLAG_PERMISSION("no-flag-permission", "Der Spieler %s hat f\u00fcr keine Flag passende Rechte!"),
    SUGGEST_COMMAND("suggest-command", "&4Klick mich!"),
    INTERNAL_ERROR_COMMAND("internal-error-command", "&4An internal error occured while processing this command"),
    OLD_CONFIG_WARNING("old-config-warning", "&4Es wird eine veraltete Version der Konfiguration genutzt!");

    @Inject
    private JavaPlugin plugin;

    private final String key;
    private final String defaultValue;
    /**
     * Shared by all constants and filled only by loadConfig, so get() falls back to the defaults
     * until then.
     */
    static Map<String, String> configuration = new HashMap<>();

    Message(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * The configured text is the format string, so any '%' in it is read as a specifier.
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
        return plugin.getLogger();
    }

    public String get() {
        // '&' colour codes in both defaults and configured values become chat colours.
        return ChatColor.translateAlternateColorCodes('&', configuration.getOrDefault(key, defaultValue));
    }

    static void loadConfig(ConfigurationSection config) {
        // Only top-level keys are read. Keys that match no constant are stored but never looked
        // up.
        for (String key : config.getKeys(false)) {
            configuration.put(key, config.getString(key));
        }
    }

}
