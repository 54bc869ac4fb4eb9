/*
 * Reads the plugin config into static fields that the rest of the plugin reads through getters.
 * The language file sets the inventory title and chat messages, eleven fixed item sections become
 * ItemConfiguration templates, and the flag-items section becomes a map from flag name to
 * ItemStack. loadSettings must run before any getter is used, otherwise the item getters return
 * null and the title stays at its default. A second call replaces the templates but only adds or
 * overwrites flag entries, so flags removed from the config stay in the map.
 */
package de.syvonor.p2inventory.config;

import de.syvonor.p2inventory.Plugin;
import de.syvonor.p2inventory.shaded.utils.ConfigManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

public final class Configuration {

    /**
     * Keyed by the direct child key under flag-items; as a HashMap it does not keep the order of
     * the config.
     */
    private final static Map<String, ItemStack> flagItems = new HashMap<>();
    /**
     * Default title, kept when no language file is found or the file has no inventory-name key.
     */
    private static String inventoryName = "&2Plot-Settings";

    private static ItemConfiguration itemBooleanActive;
    private static ItemConfiguration itemBooleanInactive;

    private static ItemConfiguration itemTristateActive;
    private static ItemConfiguration itemTristateInactive;
    private static ItemConfiguration itemTristateDefault;

    private static ItemConfiguration itemMenuFlags;
    private static ItemConfiguration itemMenuBiomes;
    private static ItemConfiguration itemMenuPlaceholder;

    private static ItemConfiguration itemNavigationPrevious;
    private static ItemConfiguration itemNavigationNext;
    private static ItemConfiguration itemNavigationStringSubmenu;


    /**
     * The language is loaded first so that Message already holds the chosen translation when the
     * old-config warning is logged at the end.
     */
    public static void loadSettings() {
        FileConfiguration config = Plugin.getInstance().getConfig();

        loadLocale(config.getString("language"));

        ConfigurationSection itemSection = config.getConfigurationSection("items");

        // Each subsection needs a type entry, otherwise the ItemConfiguration constructor throws
        // IllegalArgumentException and the rest of the settings, flag items included, are not
        // loaded.
        itemBooleanActive = new ItemConfiguration(itemSection.getConfigurationSection("boolean.active"));
        itemBooleanInactive = new ItemConfiguration(itemSection.getConfigurationSection("boolean.inactive"));
        itemTristateActive = new ItemConfiguration(itemSection.getConfigurationSection("tri-state.active"));
        itemTristateInactive = new ItemConfiguration(itemSection.getConfigurationSection("tri-state.inactive"));
        itemTristateDefault = new ItemConfiguration(itemSection.getConfigurationSection("tri-state.default"));
        itemMenuFlags = new ItemConfiguration(itemSection.getConfigurationSection("menu.flags"));
        itemMenuBiomes = new ItemConfiguration(itemSection.getConfigurationSection("menu.biomes"));
        itemMenuPlaceholder = new ItemConfiguration(itemSection.getConfigurationSection("menu.placeholder"));
        itemNavigationNext = new ItemConfiguration(itemSection.getConfigurationSection("navigation.next"));
        itemNavigationPrevious = new ItemConfiguration(itemSection.getConfigurationSection("navigation.previous"));
        itemNavigationStringSubmenu = new ItemConfiguration(itemSection.getConfigurationSection("navigation.string-submenu"));

        // A plain material name instead of a section marks the old config style
        AtomicBoolean isOld = new AtomicBoolean(false);
        // Only direct children are read. A value is either a material name (old style) or a
        // section with type, name and lore (new style). An old-style name that matches no material
        // is skipped, so that flag is not shown.
        config.getConfigurationSection("flag-items").getValues(false).forEach((name, setting) -> {
            ItemStack is;
            // Example: an entry like pvp: DIAMOND_SWORD is a String, so the flag gets a plain item
            // with no display name or lore.
            if (setting instanceof String) {
                Material mat = Material.matchMaterial(setting.toString());
                // Returning from the lambda skips only this entry; the remaining flags still load.
                if (mat == null) return;
                is = new ItemStack(mat);
                // An AtomicBoolean is used because a lambda cannot assign a captured local
                // variable.
                isOld.set(true);
            } else {
                // Looked up again by full path, for example flag-items.pvp, and turned into an
                // item with display name and lore through ItemConfiguration.
                ConfigurationSection flagSection = config.getConfigurationSection("flag-items." + name);
                // Only checked when the JVM runs with assertions enabled.
                assert flagSection != null;
                is = new ItemConfiguration(flagSection).get();
            }

            // A flag name already in the map, from an earlier load, is replaced.
            flagItems.put(name, is);
        });

        // One old-style entry is enough to log the warning, and it is logged once per load.
        if (isOld.get()) {
            Plugin.getInstance().getLogger().warning(Message.OLD_CONFIG_WARNING.get());
        }
    }

    /**
     * Example: language de resolves to translations/messages.de.yaml with the platform path
     * separator; if ConfigManager returns an empty Optional, the title and messages keep their
     * current values.
     */
    public static void loadLocale(String language) {
        String configPath = "translations" + File.separator + "messages." + language + ".yaml";
        ConfigManager.getCustomConfig(Plugin.getInstance(), configPath).ifPresent(config -> {
            // A missing key falls back to the title already held, so a partial translation keeps
            // the earlier value.
            inventoryName = config.getString("inventory-name", inventoryName);

            ConfigurationSection chatConfig = config.getConfigurationSection("chat");
            // Without a chat section the Message texts are left as they were.
            if (chatConfig != null) {
                Message.loadConfig(chatConfig);
            }
        });
    }

    /**
     * Throws so that even reflective instantiation fails; all state and methods are static.
     */
    private Configuration() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    /**
     * Returns the backing map itself, so changes made by a caller are seen by every other user.
     */
    public static Map<String, ItemStack> getFlagItems() {
        return flagItems;
    }

    public static String getInventoryName() {
        return inventoryName;
    }

    /**
     * Each item getter returns the one shared template; calling get() on it builds a new ItemStack
     * every time.
     */
    public static ItemConfiguration getItemBooleanActive() {
        return itemBooleanActive;
    }

    public static ItemConfiguration getItemBooleanInactive() {
        return itemBooleanInactive;
    }

    public static ItemConfiguration getItemTristateActive() {
        return itemTristateActive;
    }

    public static ItemConfiguration getItemTristateInactive() {
        return itemTristateInactive;
    }

    public static ItemConfiguration getItemTristateDefault() {
        return itemTristateDefault;
    }

    public static ItemConfiguration getItemMenuFlags() {
        return itemMenuFlags;
    }

    public static ItemConfiguration getItemMenuBiomes() {
        return itemMenuBiomes;
    }

    public static ItemConfiguration getItemMenuPlaceholder() {
        return itemMenuPlaceholder;
    }

    public static ItemConfiguration getItemNavigationPrevious() {
        return itemNavigationPrevious;
    }

    public static ItemConfiguration getItemNavigationNext() {
        return itemNavigationNext;
    }

    public static ItemConfiguration getItemNavigationStringSubmenu() {
        return itemNavigationStringSubmenu;
    }
}
