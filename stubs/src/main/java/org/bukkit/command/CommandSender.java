package org.bukkit.command;

import net.md_5.bungee.api.chat.BaseComponent;

/**
 * Stand-in for Bukkit's CommandSender: who runs a command, with permissions and chat.
 */
public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String name);

    String getName();

    Spigot spigot();

    interface Spigot {
        void sendMessage(BaseComponent... components);
    }
}
