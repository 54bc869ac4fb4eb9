package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

/**
 * Stand-in for Bukkit's InventoryOpenEvent: InventoryFramework listens for it; the stand-in server does not send it.
 */
public class InventoryOpenEvent extends InventoryEvent {
    public InventoryOpenEvent(InventoryView transaction) {
        super(transaction);
    }
}
