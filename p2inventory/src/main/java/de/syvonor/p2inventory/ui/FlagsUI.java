/*
 * Builds a three-row chest inventory from a plot's flags. Each flag supplies its own setting pane
 * for that plot, and those panes fill the top two rows, nine to a page. The bottom row holds the
 * previous and next buttons. The paginated pane holds the current page; turnPage moves it and
 * redraws the inventory.
 */
package de.syvonor.p2inventory.ui;

import de.syvonor.p2inventory.config.Configuration;
import de.syvonor.p2inventory.p2.IPlot;
import de.syvonor.p2inventory.p2.IPlotFlag;
import de.syvonor.p2inventory.shaded.inventoryframework.gui.GuiItem;
import de.syvonor.p2inventory.shaded.inventoryframework.gui.type.ChestGui;
import de.syvonor.p2inventory.shaded.inventoryframework.pane.PaginatedPane;
import de.syvonor.p2inventory.shaded.inventoryframework.pane.Pane;
import de.syvonor.p2inventory.shaded.inventoryframework.pane.StaticPane;
import de.syvonor.p2inventory.shaded.jetbrains.annotations.NotNull;

import java.util.Collection;

import org.bukkit.ChatColor;

/**
 * The flags inventory: one setting pane for each flag, side by side, and a navigation row below that
 * turns the page when there are more flags than one page holds.
 */
public class FlagsUI extends ChestGui {

    /**
     * One column per flag across the nine-wide chest, so each page shows nine flags.
     */
    private static final int FLAGS_PER_PAGE = 9;

    /**
     * The pane is two rows tall, so the setting panes use rows 0 and 1 and row 2 stays free for
     * navigation.
     */
    private final PaginatedPane flagPages = new PaginatedPane(0, 0, FLAGS_PER_PAGE, 2);

    public static FlagsUI create(@NotNull Collection<IPlotFlag> flags, @NotNull IPlot plot) {
        return new FlagsUI(flags, plot);
    }

    private FlagsUI(@NotNull Collection<IPlotFlag> flags, @NotNull IPlot plot) {
        // Three rows of nine slots. The & color codes in the configured title become section-sign
        // codes.
        super(3, ChatColor.translateAlternateColorCodes('&', Configuration.getInventoryName()));
        // No item can be taken out of the inventory or put into it.
        setOnGlobalClick(event -> event.setCancelled(true));
        setOnGlobalDrag(event -> event.setCancelled(true));

        int index = 0;
        for (IPlotFlag flag : flags) {
            Pane pane = flag.getSettingPane(plot);
            // Example: the eleventh flag (index 10) goes to column 10 % 9 = 1 on page 10 / 9 = 1.
            pane.setX(index % FLAGS_PER_PAGE);
            flagPages.addPane(index / FLAGS_PER_PAGE, pane);
            index++;
        }
        addPane(flagPages);

        // Row 2 sits below the flag pages, so the buttons land in chest slots 2*9+0 = 18 and 2*9+8
        // = 26.
        StaticPane navigation = new StaticPane(0, 2, 9, 1);
        navigation.addItem(new GuiItem(Configuration.getItemNavigationPrevious().get(), event -> turnPage(-1)), 0, 0);
        navigation.addItem(new GuiItem(Configuration.getItemNavigationNext().get(), event -> turnPage(1)), 8, 0);
        addPane(navigation);
    }

    private void turnPage(int by) {
        int page = flagPages.getPage() + by;
        // A turn that leaves the range does nothing: previous on page 0 and next on the last page
        // keep the page unchanged.
        if (page >= 0 && page < flagPages.getPages()) {
            flagPages.setPage(page);
            // Without update() the page change would not show in the open inventory.
            update();
        }
    }
}
