package org.bukkit.event.inventory;

/**
 * Stand-in for Bukkit's InventoryAction.
 */
public enum InventoryAction {
    PICKUP_ALL, PICKUP_HALF, PLACE_ONE, PLACE_SOME
}
