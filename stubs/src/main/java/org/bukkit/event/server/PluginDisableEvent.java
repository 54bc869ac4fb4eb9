package org.bukkit.event.server;

import org.bukkit.event.Event;

/**
 * Stand-in for Bukkit's PluginDisableEvent: InventoryFramework listens for it; the stand-in server does not send it.
 */
public class PluginDisableEvent extends Event {
}
