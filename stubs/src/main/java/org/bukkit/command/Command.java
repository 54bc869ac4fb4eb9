package org.bukkit.command;

/**
 * Stand-in for Bukkit's Command: a name, a description and a usage text.
 */
public abstract class Command {
    private final String name;
    private final String description;
    private final String usage;

    protected Command(String name, String description, String usage) {
        this.name = name;
        this.description = description;
        this.usage = usage == null ? "/" + name : usage;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUsage() {
        return usage;
    }
}
