/*
 * Two-choice pane for a boolean plot flag, where index 0 shows the active item and index 1 the
 * inactive item. The plot's current flag value picks the starting item. When a click cycles the
 * selection, setId writes "true" or "false" back to the plot.
 */
package de.syvonor.p2inventory.items;

import de.syvonor.p2inventory.config.Configuration;
import de.syvonor.p2inventory.p2.IPlot;
import de.syvonor.p2inventory.p2.IPlotFlag;
import de.syvonor.p2inventory.shaded.jetbrains.annotations.NotNull;

import org.bukkit.inventory.ItemStack;

public class BooleanSetting extends MultipleSelectionPane {

    private final IPlotFlag flag;
    private final IPlot plot;

    public static BooleanSetting create(
            @NotNull IPlotFlag flag, @NotNull IPlot plot
    ) {
        return new BooleanSetting(flag, plot);
    }

    private BooleanSetting(@NotNull IPlotFlag flag, @NotNull IPlot plot) {
        super(new ItemStack[]{
                        Configuration.getItemBooleanActive().get(),
                        Configuration.getItemBooleanInactive().get()
                },
                flag,
                Boolean.TRUE.equals(plot.getBooleanFlag(flag)) ? 0 : 1,
                flag.getName());
        this.flag = flag;
        this.plot = plot;
    }

    @Override
    void setId(int id) {
        // Ids follow the item array order, and any id other than 0 or 1 writes nothing.
        switch (id) {
            case 0:
                plot.setFlag(flag, "true");
                break;
            case 1:
                plot.setFlag(flag, "false");
            default:
        }
    }
}
