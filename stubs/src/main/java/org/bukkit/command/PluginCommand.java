package org.bukkit.command;

/**
 * Stand-in for Bukkit's PluginCommand: a command from plugin.yml and its executor. When the executor
 * returns false, the sender gets the usage text.
 */
public final class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name, String usage) {
        super(name, usage);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void execute(CommandSender sender, String label, String[] args) {
        if (executor == null || !executor.onCommand(sender, this, label, args)) {
            // Bukkit skips an empty usage and splits it into lines; here one message always goes.
            sender.sendMessage(getUsage().replace("<command>", label));
        }
    }
}
