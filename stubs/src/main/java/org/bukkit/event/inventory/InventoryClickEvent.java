package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for Bukkit's InventoryClickEvent.
 */
public class InventoryClickEvent extends InventoryInteractEvent {
    private final int rawSlot;
    private final ClickType click;

    public InventoryClickEvent(InventoryView view, InventoryType.SlotType type, int rawSlot, ClickType click, InventoryAction action) {
        // The slot type and action are dropped here; Bukkit keeps them for getSlotType and
        // getAction.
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

    public boolean isLeftClick() {
        return click == ClickType.LEFT;
    }

    public boolean isRightClick() {
        return click == ClickType.RIGHT;
    }
}
