package org.bukkit.inventory;

/**
 * Stand-in for Bukkit's MerchantRecipe: only named by InventoryFramework's MerchantInventory.
 */
public class MerchantRecipe {
}
