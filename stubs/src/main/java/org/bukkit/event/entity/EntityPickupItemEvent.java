package org.bukkit.event.entity;

import org.bukkit.event.Event;

/**
 * Stand-in for Bukkit's EntityPickupItemEvent: InventoryFramework listens for it; the stand-in server does not send it.
 */
public class EntityPickupItemEvent extends Event {
}
