/*
 * Three-choice pane for a tristate flag, showing the active, inactive or default item picked by
 * the plot's TriState ordinal.
 */
package de.syvonor.p2inventory.items;

import de.syvonor.p2inventory.config.Configuration;
import de.syvonor.p2inventory.p2.IPlot;
import de.syvonor.p2inventory.p2.IPlotFlag;

import org.bukkit.inventory.ItemStack;

public class FlySetting extends MultipleSelectionPane {

    private final IPlot plot;
    private final IPlotFlag flag;

    public static FlySetting create(IPlotFlag flag, IPlot plot) {
        return new FlySetting(flag, plot);
    }

    public FlySetting(IPlotFlag flag, IPlot plot) {
        super(new ItemStack[]{
                        Configuration.getItemTristateActive().get(),
                        Configuration.getItemTristateInactive().get(),
                        Configuration.getItemTristateDefault().get()
                },
                flag,
                plot.getTriStateFlag(flag).ordinal(),
                flag.getFlagDescription());
        this.flag = flag;
        this.plot = plot;
    }

    @Override
    void setId(int id) {
        // The selection index picks the written value from the flag's tab completions, so their
        // order must match the items; index 2, for example, writes the third completion.
        plot.setFlag(flag, flag.getTabCompletions()[id]);
    }
}
