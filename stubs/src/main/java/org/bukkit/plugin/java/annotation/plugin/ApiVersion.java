package org.bukkit.plugin.java.annotation.plugin;

/**
 * Stand-in for the plugin-annotations' ApiVersion.
 */
public @interface ApiVersion {
    Target value();

    enum Target {
        v1_15
    }
}
