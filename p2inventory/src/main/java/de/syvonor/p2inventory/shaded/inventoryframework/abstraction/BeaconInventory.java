/*
 * Defines what a beacon inventory must support for a player: opening the window, sending the
 * effect-slot item, and clearing the cursor. The holder passed to the constructor is kept for
 * subclasses to use.
 */
package de.syvonor.p2inventory.shaded.inventoryframework.abstraction;

import de.syvonor.p2inventory.shaded.jetbrains.annotations.NotNull;
import de.syvonor.p2inventory.shaded.jetbrains.annotations.Nullable;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public abstract class BeaconInventory {

    @NotNull
    protected InventoryHolder inventoryHolder;

    public BeaconInventory(@NotNull final InventoryHolder inventoryHolder) {
        this.inventoryHolder = inventoryHolder;
    }

    /**
     * The effect item may be null, meaning nothing is shown in the effect slot.
     */
    public abstract void openInventory(@NotNull Player player, @Nullable ItemStack effectItem);

    public abstract void sendItem(@NotNull Player player, @Nullable ItemStack effectItem);

    public abstract void clearCursor(@NotNull Player player);

}
