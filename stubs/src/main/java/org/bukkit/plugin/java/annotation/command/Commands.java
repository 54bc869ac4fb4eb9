package org.bukkit.plugin.java.annotation.command;

/**
 * Stand-in for the plugin-annotations' Commands.
 */
public @interface Commands {
    Command[] value();
}
