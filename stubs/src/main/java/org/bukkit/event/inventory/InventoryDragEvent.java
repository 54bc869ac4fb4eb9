package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

/**
 * Stand-in for Bukkit's InventoryDragEvent: InventoryFramework listens for it; the stand-in server
 * does not send it.
 */
public class InventoryDragEvent extends InventoryInteractEvent {
    public InventoryDragEvent(InventoryView transaction) {
        super(transaction);
    }
}
