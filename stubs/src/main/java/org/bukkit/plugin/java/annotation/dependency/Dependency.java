package org.bukkit.plugin.java.annotation.dependency;

/**
 * Stand-in for the plugin-annotations' Dependency.
 */
public @interface Dependency {
    String value();
}
