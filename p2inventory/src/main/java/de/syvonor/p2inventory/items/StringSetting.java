/*
 * Two-slot pane for a text flag, with a description item on top and an edit item below it. When
 * the flag value is empty, the edit slot shows the inactive boolean item; otherwise it shows the
 * configured submenu item with the value inserted. Left-clicking the edit slot closes the
 * inventory and sends a chat message that, when clicked, suggests the flag set command filled with
 * the current value. Right-clicking clears the flag. After any click that hits an item, click
 * redraws the gui so a swapped edit item appears.
 */
package de.syvonor.p2inventory.items;

import de.syvonor.p2inventory.config.Configuration;
import de.syvonor.p2inventory.config.Message;
import de.syvonor.p2inventory.p2.IPlot;
import de.syvonor.p2inventory.p2.IPlotFlag;
import de.syvonor.p2inventory.shaded.inventoryframework.gui.GuiItem;
import de.syvonor.p2inventory.shaded.inventoryframework.gui.InventoryComponent;
import de.syvonor.p2inventory.shaded.inventoryframework.gui.type.util.Gui;
import de.syvonor.p2inventory.shaded.inventoryframework.pane.OutlinePane;
import de.syvonor.p2inventory.shaded.jetbrains.annotations.NotNull;

import java.util.LinkedList;
import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class StringSetting extends OutlinePane {

    private final IPlotFlag flag;
    private final IPlot plot;
    /**
     * Shown while the flag value is empty, and built once and reused.
     */
    private GuiItem emptyStringSubmenuItem;
    /**
     * Rebuilt on every refresh with the current value, and stays null until a non-empty value is
     * seen.
     */
    private GuiItem stringSubmenuItem;

    public StringSetting(@NotNull IPlotFlag flag, @NotNull IPlot plot) {
        // One column and two rows, with the description above and the edit item below.
        super(1, 2);
        this.flag = flag;
        this.plot = plot;
        // The description item only cancels its click, so it cannot be taken out of the inventory.
        addItem(new GuiItem(getDescriptionItem(flag.getName()), this::cancelEvent));
        this.emptyStringSubmenuItem = new GuiItem(Configuration.getItemBooleanInactive().get(), this::openSetting);

        updateSubmenuItem();
    }

    private void cancelEvent(InventoryClickEvent inventoryClickEvent) {
        inventoryClickEvent.setCancelled(true);
    }

    private void openSetting(InventoryClickEvent event) {
        if (event.isLeftClick()) {
            event.setCancelled(true);
            event.getWhoClicked().closeInventory();
            final BaseComponent base = new TextComponent(TextComponent.fromLegacyText(Message.SUGGEST_COMMAND.get()));
            base.setClickEvent(new ClickEvent(
                    ClickEvent.Action.SUGGEST_COMMAND,
                    "/p flag set " + flag.getKey() + " " + plot.getStringFlag(flag)
            ));
            event.getWhoClicked().spigot().sendMessage(base);
        } else if (event.isRightClick()) {
            event.setCancelled(true);
            // Clearing and then refreshing swaps in the empty-value item, and the redraw itself
            // happens in click.
            plot.clearFlag(flag);
            updateSubmenuItem();
        }
    }

    /**
     * Updates the gui whenever a click hit an item of this pane.
     */
    @Override
    public boolean click(
            @NotNull Gui gui,
            @NotNull InventoryComponent inventoryComponent,
            @NotNull InventoryClickEvent event,
            int slot,
            int paneOffsetX,
            int paneOffsetY,
            int maxLength,
            int maxHeight
    ) {
        //This will return the result of click, which is true, when there was a visible item, at this row and column.
        final boolean value = super.click(
                gui,
                inventoryComponent,
                event,
                slot,
                paneOffsetX,
                paneOffsetY,
                maxLength,
                maxHeight
        );
        // super.click has already run the item's handler, so the update shows any item that
        // handler swapped.
        if (value) {
            gui.update();
        }
        return value;
    }

    private void updateSubmenuItem() {
        // Both candidates are removed first, so exactly one edit item remains after each refresh.
        removeItem(stringSubmenuItem);
        removeItem(emptyStringSubmenuItem);

        final var value = plot.getStringFlag(flag);

        // An empty string counts as unset.
        if (value.equals("")) {
            addItem(emptyStringSubmenuItem);
        } else {
            final var stack = Configuration.getItemNavigationStringSubmenu().get();
            final var meta = stack.getItemMeta();
            // The %VALUE% placeholder in the configured name is replaced, so "Value: %VALUE%" with
            // value "hi" becomes "Value: hi".
            meta.setDisplayName(meta.getDisplayName().replace("%VALUE%", value));
            stack.setItemMeta(meta);
            this.stringSubmenuItem = new GuiItem(stack, this::openSetting);

            addItem(stringSubmenuItem);
        }
    }

    /**
     * Takes the configured item for the flag key and fills in name and lore only where the
     * configuration left them unset, so custom names and lore are kept.
     */
    private ItemStack getDescriptionItem(String key) {
        // This should never be able to be null
        ItemStack item = Configuration.getFlagItems().get(key);
        ItemMeta meta = item.getItemMeta();

        // Only sets display name when it isn't already set. This enables user customization.
        if (!meta.hasDisplayName()) meta.setDisplayName(flag.getName());

        // Again, only modify if need be.
        List<String> lore = new LinkedList<>();
        // The description goes into the lore unchanged, unlike the tag-stripped lore in
        // MultipleSelectionPane.
        lore.add(flag.getFlagDescription());
        if (!meta.hasLore()) meta.setLore(lore);

        item.setItemMeta(meta);
        return item;
    }
}
