package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for Bukkit's InventoryClickEvent.
 */
public class InventoryClickEvent extends InventoryEvent implements Cancellable {
    private final int rawSlot;
    private final ClickType click;
    private boolean cancelled;

    public InventoryClickEvent(InventoryView view, InventoryType.SlotType type, int rawSlot, ClickType click, InventoryAction action) {
        super(view);
        this.rawSlot = rawSlot;
        this.click = click;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public int getSlot() {
        return transaction.convertSlot(rawSlot);
    }

    public ItemStack getCurrentItem() {
        return transaction.getItem(rawSlot);
    }

    public HumanEntity getWhoClicked() {
        return transaction.getPlayer();
    }

    public boolean isLeftClick() {
        return click == ClickType.LEFT;
    }

    public boolean isRightClick() {
        return click == ClickType.RIGHT;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
