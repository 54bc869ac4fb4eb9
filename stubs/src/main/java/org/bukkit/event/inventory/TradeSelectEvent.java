package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

/**
 * Stand-in for Bukkit's TradeSelectEvent: InventoryFramework listens for it; the stand-in server does not send it.
 */
public class TradeSelectEvent extends InventoryEvent {
    public TradeSelectEvent(InventoryView transaction) {
        super(transaction);
    }
}
