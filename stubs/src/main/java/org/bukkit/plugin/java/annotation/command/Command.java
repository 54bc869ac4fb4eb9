package org.bukkit.plugin.java.annotation.command;

/**
 * Stand-in for the plugin-annotations' Command.
 */
public @interface Command {
    String name();

    String desc() default "";
}
