package de.syvonor.p2inventory.items;

import de.syvonor.p2inventory.config.Configuration;
import de.syvonor.p2inventory.p2.IPlotFlag;
import de.syvonor.p2inventory.shaded.inventoryframework.gui.GuiItem;
import de.syvonor.p2inventory.shaded.inventoryframework.gui.InventoryComponent;
import de.syvonor.p2inventory.shaded.inventoryframework.gui.type.util.Gui;
import de.syvonor.p2inventory.shaded.inventoryframework.pane.OutlinePane;
import de.syvonor.p2inventory.shaded.jetbrains.annotations.NotNull;
import de.syvonor.p2inventory.shaded.kyori.adventure.text.minimessage.MiniMessage;

import java.util.LinkedList;
import java.util.List;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Shows the flag's description item and exactly one selection item, swapped in place as the user
 * cycles.
 */
public abstract class MultipleSelectionPane extends OutlinePane {
    private final GuiItem[] items;
    private final String name;
    private final String description;

    private int currentId;

    public MultipleSelectionPane(ItemStack[] items, IPlotFlag flag, int currentId, String name) {
        // One column by two rows: description on top, current selection below.
        super(0, 0, 1, 2);
        this.currentId = currentId;
        this.items = new GuiItem[items.length];
        this.name = flag.getName();
        this.description = flag.getFlagDescription();
        // Added first so the description takes the top slot; getDescriptionItem reads name and
        // description, so both are set above.
        addItem(new GuiItem(getDescriptionItem(flag.getName())));

        for (int i = 0; i < items.length; i++) {
            this.items[i] = new GuiItem(items[i]);
        }
        // currentId must lie within 0 to items.length - 1, or this throws.
        addItem(this.items[currentId]);
    }

    private ItemStack getDescriptionItem(String key) {
        // This should never be able to be null
        ItemStack item = Configuration.getFlagItems().get(key);
        ItemMeta meta = item.getItemMeta();

        // Only sets display name when it isn't already set. This enables user customization.
        if (!meta.hasDisplayName()) meta.setDisplayName(name);

        // Again, only modify if need be.
        List<String> lore = new LinkedList<>();
        lore.add(MiniMessage.miniMessage().stripTags(description));
        if (!meta.hasLore()) meta.setLore(lore);

        item.setItemMeta(meta);
        return item;
    }

    protected void setVisibleId(int id) {
        // Only one selection item is ever in the pane; removing before adding keeps the order
        // description, then selection.
        removeItem(items[currentId]);
        currentId = id;
        addItem(items[currentId]);
    }

    @NotNull
    GuiItem getSelectionItem(int id) {
        return items[id];
    }

    abstract void setId(int id);

    protected void select(Gui gui, int id) {
        setVisibleId(id);
        gui.update();
    }

    /**
     * Cycles to the next selection on a left click inside the pane; every click
     * inside the pane is cancelled.
     */
    @Override
    public boolean click(@NotNull Gui gui, @NotNull InventoryComponent inventoryComponent, @NotNull InventoryClickEvent event, int slot, int paneOffsetX, int paneOffsetY, int maxLength, int maxHeight) {
        //This will return the result of click, which is true, when there was a visible item, at this row and column.
        if (super.click(gui, inventoryComponent, event, slot, paneOffsetX, paneOffsetY, maxLength, maxHeight)) {
            // Wraps around: with three items, the ids go 0, 1, 2, 0. setId runs after the visible
            // item changes, so the plot gets the value now shown.
            if (event.isLeftClick()) {
                event.setCancelled(true);
                if (currentId + 1 >= items.length) {
                    select(gui, 0);
                } else {
                    select(gui, currentId + 1);
                }
                setId(currentId);
            } else {
                // Other clicks on an item are cancelled too, so nothing can be taken out of the
                // pane.
                event.setCancelled(true);
            }

            return true;
        }
        return false;
    }
}
