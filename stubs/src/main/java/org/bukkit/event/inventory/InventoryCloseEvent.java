package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

/**
 * Stand-in for Bukkit's InventoryCloseEvent: InventoryFramework listens for it; the stand-in server does not send it.
 */
public class InventoryCloseEvent extends InventoryEvent {
    public InventoryCloseEvent(InventoryView transaction) {
        super(transaction);
    }
}
