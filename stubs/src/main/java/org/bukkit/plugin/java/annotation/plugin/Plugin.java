package org.bukkit.plugin.java.annotation.plugin;

/**
 * Stand-in for the plugin-annotations' Plugin: plugin.yml is written by hand from it.
 */
public @interface Plugin {
    String name();

    String version();
}
