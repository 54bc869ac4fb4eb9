package org.bukkit.inventory;

import java.util.List;

import org.bukkit.entity.HumanEntity;

/**
 * Stand-in for Bukkit's Inventory: numbered slots, a holder and who views it.
 */
public interface Inventory {
    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    void clear();

    List<HumanEntity> getViewers();

    InventoryHolder getHolder();
}
