/*
 * Declares a single operation for subclasses: sending a player merchant offers for a given window
 * id and size.
 */
package de.syvonor.p2inventory.shaded.inventoryframework.abstraction;

import de.syvonor.p2inventory.shaded.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.inventory.MerchantRecipe;

public abstract class MerchantInventory {

    /**
     * Each list entry pairs a merchant recipe with an integer, and the list order is passed along
     * as given.
     */
    public abstract void sendMerchantOffers(
            @NotNull Player player,
            @NotNull List<? extends Map.Entry<? extends MerchantRecipe, ? extends Integer>> merchantRecipeList,
            int windowId, int size
    );

}
