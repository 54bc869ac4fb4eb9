/*
 * Bukkit's Plugin declares many more methods than these three.
 */
package org.bukkit.plugin;

import java.util.logging.Logger;

/**
 * Stand-in for Bukkit's Plugin.
 */
public interface Plugin {
    String getName();

    Logger getLogger();

    PluginDescriptionFile getDescription();
}
